/*
 * Handles the update dialog's cancel button: it reports a result code chosen by popup type to the
 * dialog's listener, then dismisses the dialog.
 */
package com.brivino.sdk.update;

import android.view.View;

import com.brivino.sdk.core.constant.CommonConstant;

public final class UpdateCancelClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateCancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        UpdateResultListener resultListener = this.dialog.resultListener;
        if (resultListener == null) {
            this.dialog.dismiss();
        } else {
            // popType 2 reports the close code and any other type reports the exit code; with no
            // listener the dialog just closes.
            if (this.dialog.updateInfo.popType == 2) {
                resultListener.onResult(CommonConstant.GTS_CODE_CALLBACK_CLOSE);
                this.dialog.dismiss();
            } else {
                resultListener.onResult(CommonConstant.GTS_CODE_CALLBACK_EXIT);
                this.dialog.dismiss();
            }

        }
    }
}
