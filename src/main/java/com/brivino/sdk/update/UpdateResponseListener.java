/*
 * Reacts to a parsed update reply. When the business code equals the OK code and a view is
 * attached, it shows an UpdateDialog on the manager's activity and wires the dialog to report
 * results through the manager.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

public final class UpdateResponseListener implements OnRequestListener {
    public final UpdatePresenter presenter;

    public UpdateResponseListener(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void loadFailure(int errorCode, String message) {
    }

    @Override
    public final void loadSuccess(Object response) {
        UpdateBean responseData = (UpdateBean)response;
        if (responseData.getCode() == CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
            if (UpdatePresenter.getPendingView(this.presenter) != null) {
                UpdateInfo responseBean = (UpdateInfo)responseData.getData();
                UpdateManager manager = (UpdateManager)UpdatePresenter.getSuccessView(this.presenter);
                // The activity comes from the last startUpdate call; responseBean holds only
                // defaults when the reply had no data object.
                UpdateDialog dialog = new UpdateDialog(manager.activity, responseBean);
                // The adapter reads the manager's listener when a button is pressed, not now.
                dialog.resultListener = new ManagerResultAdapter(manager);
                dialog.setTitle("");
                dialog.show();
            }
        }

    }
}
