/*
 * Wraps an OnHttpRequestListener as an OnHttpBaseRequestListener and forwards both callbacks
 * unchanged.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpBaseRequestListener;
import com.brivino.sdk.core.http.listener.OnHttpRequestListener;

/**
 * Lets a plain listener, which may be null, serve a POST base request.
 */
public final class PostListenerAdapter implements OnHttpBaseRequestListener {

    public final OnHttpRequestListener listener;

    public PostListenerAdapter(OnHttpRequestListener onHttpRequestListener) {
        this.listener = onHttpRequestListener;
    }

    @Override
    public final void onResponseSuccess(String body) {
        // A null listener turns each callback into a no-op, so a request can be sent without one.
        if (listener != null) {
            listener.onResponseSuccess(body);
        }
    }

    @Override
    public final void onResponseError(int code, String msg) {
        if (listener != null) {
            listener.onResponseError(code, msg);
        }
    }
}
