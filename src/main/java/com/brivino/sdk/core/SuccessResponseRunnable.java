/*
 * Delivers a response body string to the listener's onResponseSuccess. A null listener is skipped,
 * and any Exception thrown by the listener is swallowed inside run().
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpRequestListener;

public final class SuccessResponseRunnable implements Runnable {

    public final String response;//返回的对象
    public final OnHttpRequestListener listener;//监听者

    public SuccessResponseRunnable(OnHttpRequestListener onHttpRequestListener, String str) {
        this.listener = onHttpRequestListener;
        this.response = str;
    }

    public final void run() {
        if (listener != null) {
            try {
                listener.onResponseSuccess(this.response);
            } catch (Exception e) {
            }
        }
    }
}
