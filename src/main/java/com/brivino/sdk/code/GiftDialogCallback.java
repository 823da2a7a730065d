package com.brivino.sdk.code;

import android.view.View;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.util.AppUtils;

/**
 * 礼包码弹窗的回调。A refused code shows the server's message as the tip in the open dialog;
 * success closes it and reports the gift name. Closing the dialog, or leaving it by the link,
 * reports 120002.
 */
public final class GiftDialogCallback implements CodeDialogListener, GiftCodeCallback {
    public final CodeManager manager;
    public final String uid;

    public GiftDialogCallback(CodeManager manager, String uid) {
        this.manager = manager;
        this.uid = uid;
    }

    @Override
    public void onCodeDialogClosed() {
        if (manager.giftCallback != null) {
            manager.giftCallback.onFailed(CommonConstant.GTS_CODE_CALLBACK_CLOSE, "");
        }
    }

    @Override
    public void onSubmitClick(String code) {
        manager.useGiftCode(uid, code, this);
    }

    @Override
    public void onLinkClick(String btnLink, String btnKb, String linkText) {
        AppUtils.openUrl(manager.giftDialog.getContext(), btnLink);
        onCodeDialogClosed();
    }

    @Override
    public void onSucceed(String msg) {
        if (manager.giftDialog != null && manager.giftDialog.isShowing()) {
            manager.giftDialog.dismiss();
        }
        if (manager.giftCallback != null) {
            manager.giftCallback.onSucceed(msg);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (manager.giftDialog != null && manager.giftDialog.isShowing()) {
            manager.giftDialog.setTipVisibility(View.VISIBLE, errMsg);
        }
    }
}
