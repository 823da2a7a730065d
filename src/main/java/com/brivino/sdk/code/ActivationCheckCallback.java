/*
 * Handles the activation check started by CodeManager.useActivationCodeWithDialog: an activated
 * device reports success through the manager's checkCallback, a non-activated one opens the
 * activation-code dialog for code, and a request failure goes to callback.
 */
package com.brivino.sdk.code;

public final class ActivationCheckCallback implements DeviceCheckCallback {
    public final String code;
    public final CodeManager manager;
    public final ActivationCallback callback;

    public ActivationCheckCallback(CodeManager manager, String code, ActivationCallback callback) {
        this.manager = manager;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onCheckResult(boolean available) {
        if (available) {
            if (manager.checkCallback != null) {
                manager.checkCallback.onSucceed();
            }
        } else {
            CodeManager.showCheckCodeDialog(manager, code);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (callback != null) {
            callback.onFailed(code, msg);
        }
    }
}
