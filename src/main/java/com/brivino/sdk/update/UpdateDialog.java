/*
 * Tip dialog filled from an UpdateInfo: content text, button labels, and click handlers that open
 * the right button's link or report a cancel. The caller sets resultListener after construction;
 * only the cancel handler reads it.
 */
package com.brivino.sdk.update;

import android.app.Activity;
import android.content.Context;

import com.brivino.sdk.core.dialog.TipDialog;

public final class UpdateDialog extends TipDialog {
    public final UpdateInfo updateInfo;
    public UpdateResultListener resultListener;

    public UpdateDialog(Activity activity, UpdateInfo updateInfo) {
        super(activity);
        this.updateInfo = updateInfo;
        this.initViews();
    }

    /**
     * Static accessor so the click listeners can reach the dialog's context field.
     */
    public static Context getContext(UpdateDialog dialog) {
        return dialog.context;
    }

    public final void initViews() {
        // With a null info nothing is set, so neither click handler is installed.
        if (updateInfo != null) {
            this.setContent(updateInfo.popContent);
            // A response without a btnLeft or btnRight object leaves that button's label unset.
            if (this.updateInfo.btnLeft != null) {
                this.setCancel(this.updateInfo.btnLeft.desc);
            }
            if (this.updateInfo.btnRight != null) {
                this.setConfirm(this.updateInfo.btnRight.desc);
            }
            this.setOnConfirmClickListener(new UpdateLinkClickListener(this));
            this.setOnCancelClickListener(new UpdateCancelClickListener(this));
        }

    }
}
