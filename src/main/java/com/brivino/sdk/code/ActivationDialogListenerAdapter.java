package com.brivino.sdk.code;

import com.brivino.sdk.code.listener.GtsActivationCodeListener;

/**
 * Forwards both results to the public listener. A null listener drops them silently.
 */
public final class ActivationDialogListenerAdapter implements ActivationCallback {
    public final GtsActivationCodeListener listener;

    public ActivationDialogListenerAdapter(GtsActivationCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        if (listener != null) {
            listener.onSucceed();
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (listener != null) {
            listener.onFailed(errCode, errMsg);
        }
    }
}
