package com.brivino.sdk.code;

import android.view.View;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.util.AppUtils;

/**
 * 激活码弹窗的回调。The dialog closes on submit; a refused code opens it again with the server's
 * message as the tip, so only an accepted code lets the caller pass.
 */
public final class CodeDialogCallback implements CodeDialogListener, ActivationCallback {
    public final CodeManager manager;
    public final String uid;

    public CodeDialogCallback(CodeManager manager, String uid) {
        this.manager = manager;
        this.uid = uid;
    }

    @Override
    public void onCodeDialogClosed() {
        if (manager.checkCallback != null) {
            manager.checkCallback.onFailed(CommonConstant.GTS_CODE_CALLBACK_CLOSE, "");
        }
    }

    @Override
    public void onSubmitClick(String code) {
        manager.useActivationCode(uid, code, this);
    }

    @Override
    public void onLinkClick(String btnLink, String btnKb, String linkText) {
        AppUtils.openUrl(manager.giftDialog.getContext(), btnLink);
        onCodeDialogClosed();
    }

    @Override
    public void onSucceed() {
        if (manager.checkCallback != null) {
            manager.checkCallback.onSucceed();
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        CodeManager.showCheckCodeDialog(manager, uid);
        manager.giftDialog.setTipVisibility(View.VISIBLE, errMsg);
    }
}
