/*
 * Sits between GiftUseResponseCallback and the caller's GiftCodeCallback, passing the gift name or
 * the failure on unchanged. A null caller callback drops both, so the request path needs no null
 * check of its own.
 */
package com.brivino.sdk.code;

/**
 * Reports the /platform/giftCode/used result to the caller's callback, which may be null.
 */
public final class GiftUseCallback implements GiftCodeCallback {
    public final CodeManager manager;
    public final GiftCodeCallback callback;

    public GiftUseCallback(CodeManager manager, GiftCodeCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailed(errCode, errMsg);
        }
    }

    @Override
    public void onSucceed(String msg) {
        if (callback != null) {
            callback.onSucceed(msg);
        }
    }
}
