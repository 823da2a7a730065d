/*
 * Adapts OnRequestListener to GiftUseCallback. loadSuccess casts the payload to the
 * GiftCodeResponseBean that GiftUseHttpCallback passes and hands on its msg, while loadFailure
 * forwards the code and message.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

/**
 * On success the envelope's msg carries the gift name.
 */
public final class GiftUseResponseCallback implements OnRequestListener {
    public final GiftUseCallback callback;

    public GiftUseResponseCallback(GiftUseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadSuccess(Object data) {
        callback.onSucceed(((GiftCodeResponseBean) data).getMsg());
    }

    @Override
    public void loadFailure(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
