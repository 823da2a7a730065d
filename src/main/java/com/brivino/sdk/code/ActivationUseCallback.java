/*
 * Sits between ActivationUseResponseCallback and the caller's ActivationCallback. It forwards
 * success and failure unchanged and drops both when the caller passed null, so the request path
 * needs no null check of its own.
 */
package com.brivino.sdk.code;

/**
 * Reports the /platform/activationCode/used result to the caller's callback, which may be null.
 */
public final class ActivationUseCallback implements ActivationCallback {
    public final CodeManager manager;
    public final ActivationCallback callback;

    public ActivationUseCallback(CodeManager manager, ActivationCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSucceed() {
        if (callback != null) {
            callback.onSucceed();
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailed(errCode, errMsg);
        }
    }
}
