package com.brivino.sdk.code;

import com.brivino.sdk.code.listener.GtsGiftCodeListener;

/**
 * Forwards both results to the public listener. A null listener drops them silently.
 */
public final class GiftCodeDialogListenerAdapter implements GiftCodeCallback {
    public final GtsGiftCodeListener listener;

    public GiftCodeDialogListenerAdapter(GtsGiftCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (listener != null) {
            listener.onFailed(errCode, errMsg);
        }
    }

    @Override
    public void onSucceed(String msg) {
        if (listener != null) {
            listener.onSucceed(msg);
        }
    }
}
