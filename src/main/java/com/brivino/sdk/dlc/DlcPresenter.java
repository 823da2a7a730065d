/*
 * Sends the user identification request and gives the response listener access to its view.
 * requestUserIdentification posts the user id through the model's HttpLoader, with a
 * UserConfigHttpListener that parses the reply and hands it to a UserConfigResponseListener
 * holding this presenter. That listener then reaches the DlcManager view through the static
 * accessors, each of which returns the same view field.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.interfaces.IBaseModel;
import com.brivino.sdk.core.mvp.interfaces.IBaseView;
import com.brivino.sdk.core.mvp.model.CommonApiHelper;
import com.brivino.sdk.core.mvp.presenter.AbstractPresenter;

import java.util.HashMap;

public final class DlcPresenter extends AbstractPresenter implements DlcPresenterContract {
    public DlcPresenter(DlcViewContract view) {
        super(view);
    }

    // Accessors that expose the attached view to the response listener
    public static IBaseView getViewForSuccessCheck(DlcPresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getViewForSuccess(DlcPresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getViewForErrorCheck(DlcPresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getViewForFailure(DlcPresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getViewForLoadFailure(DlcPresenter presenter) {
        return presenter.view;
    }

    public static IBaseView getViewForFailureCallback(DlcPresenter presenter) {
        return presenter.view;
    }

    @Override
    public final IBaseModel initModel() {
        return new DlcModel(this);
    }


    public final void requestUserIdentification(String userId) {
        // Expects model to hold the DlcModel that initModel returns; any other type makes this
        // cast throw ClassCastException.
        DlcModel dlcModel = (DlcModel) model;
        UserConfigResponseListener responseListener = new UserConfigResponseListener(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        dlcModel.httpLoader.requestPost("/user/newUserIdentification", params, CommonApiHelper.getCommonHeader(),
                new UserConfigHttpListener(responseListener));
    }
}
