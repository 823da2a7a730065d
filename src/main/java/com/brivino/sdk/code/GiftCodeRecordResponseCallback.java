/*
 * Adapts OnRequestListener to GiftCodeRecordRequestCallback. The success payload is cast to
 * ArrayList, so it must be an ArrayList or null, or the cast throws; failures pass their code and
 * message on.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import java.util.ArrayList;

public final class GiftCodeRecordResponseCallback implements OnRequestListener {
    public final GiftCodeRecordRequestCallback callback;

    public GiftCodeRecordResponseCallback(GiftCodeRecordRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadSuccess(Object data) {
        callback.onSucceed((ArrayList) data);
    }

    @Override
    public void loadFailure(int code, String msg) {
        callback.onFailed(code, msg);
    }
}
