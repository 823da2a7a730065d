/*
 * Adapts OnRequestListener to ActivationUseCallback: the loadSuccess payload is ignored and
 * becomes onSucceed, and loadFailure passes its code and message on.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

public final class ActivationUseResponseCallback implements OnRequestListener {
    public final ActivationUseCallback callback;

    public ActivationUseResponseCallback(ActivationUseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadSuccess(Object data) {
        callback.onSucceed();
    }

    @Override
    public void loadFailure(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
