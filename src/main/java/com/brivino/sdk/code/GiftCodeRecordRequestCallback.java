package com.brivino.sdk.code;

import java.util.ArrayList;

/**
 * Relays the record list, or the failure, to the caller's callback, which may be null.
 */
public final class GiftCodeRecordRequestCallback implements GiftCodeRecordCallback {
    public final GiftCodeRecordCallback callback;

    public GiftCodeRecordRequestCallback(GiftCodeRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(ArrayList codes) {
        if (callback != null) {
            callback.onSucceed(codes);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (callback != null) {
            callback.onFailed(errCode, errMsg);
        }
    }
}
