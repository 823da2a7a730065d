package com.brivino.sdk.update;

import android.content.Context;
import android.view.View;

import com.brivino.sdk.core.util.AppUtils;
import com.brivino.sdk.core.util.StringUtils;

/**
 * Confirm button handler.
 */
public final class UpdateLinkClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateLinkClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = UpdateDialog.getContext(this.dialog);
        PopRightButton btnRight = this.dialog.updateInfo.btnRight;
        String pageLink = btnRight == null ? null : btnRight.pageLink;
        // Only a valid http URL is opened; otherwise (or with no btnRight) the tap does nothing and the dialog stays.
        if (StringUtils.isValidHttpUrl(pageLink)) {
            AppUtils.openUrl(context, pageLink);
        }
    }
}
