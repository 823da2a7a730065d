/*
 * Sends the update query and routes its reply. The request is a GET to /update/info with gameId
 * and versionCode and the common headers. UpdateRequestListener parses the reply and
 * UpdateResponseListener handles it.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.mvp.interfaces.IBaseModel;
import com.brivino.sdk.core.mvp.interfaces.IBaseView;
import com.brivino.sdk.core.mvp.model.CommonApiHelper;
import com.brivino.sdk.core.mvp.presenter.AbstractPresenter;

import java.util.HashMap;

public final class UpdatePresenter extends AbstractPresenter implements IUpdatePresenter {
    public UpdatePresenter(IUpdateView view) {
        super(view);
    }

    /**
     * Both static getters return the same view field; the response listener uses one to null-check
     * and the other to fetch the manager.
     */
    public static IBaseView getPendingView(UpdatePresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getSuccessView(UpdatePresenter presenter) {
        return presenter.view;
    }

    @Override
    public final IBaseModel initModel() {
        return new UpdateModel(this);
    }

    public final void requestUpdateInfo(String versionCode) {
        UpdateResponseListener responseListener = new UpdateResponseListener(this);
        // initModel here builds an UpdateModel, which this cast relies on.
        UpdateModel updateModel = (UpdateModel) this.model;
        String gameId = GtsCore.options.getGameId();
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("gameId", gameId);
        bodyMap.put("versionCode", versionCode);
        updateModel.httpLoader.requestGet("/update/info", bodyMap, CommonApiHelper.getCommonHeader(), new UpdateRequestListener(responseListener));
    }

}
