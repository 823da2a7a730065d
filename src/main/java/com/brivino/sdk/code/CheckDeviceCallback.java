/*
 * Turns the check from CodeManager.checkDevice into a plain result: activated calls onSucceed, not
 * activated calls onFailed(210002, ""), and a request failure passes its code and message on; a
 * null callback skips all three.
 */
package com.brivino.sdk.code;

public final class CheckDeviceCallback implements DeviceCheckCallback {
    public final ActivationCallback callback;

    public CheckDeviceCallback(ActivationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckResult(boolean available) {
        if (available) {
            if (callback != null) {
                callback.onSucceed();
            }
        } else {
            if (callback != null) {
                callback.onFailed(210002, "");
            }
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (callback != null) {
            callback.onFailed(code, msg);
        }
    }
}
