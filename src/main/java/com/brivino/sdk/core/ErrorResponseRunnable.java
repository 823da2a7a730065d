/*
 * Delivers a non-success HTTP status to a request listener. handleResponse builds it with the
 * status code and the connection, and run() pairs the code with that connection's reason phrase.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpRequestListener;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ErrorResponseRunnable implements Runnable{

    public final int responseCode;//状态码
    public final OnHttpRequestListener listener;//监听者
    public final HttpURLConnection connection;//链接

    public ErrorResponseRunnable(OnHttpRequestListener onHttpRequestListener, int responseCode,HttpURLConnection httpURLConnection) {
        this.listener = onHttpRequestListener;
        this.responseCode = responseCode;
        this.connection = httpURLConnection;
    }

    public final void run() {
        if (listener != null) {
            try {
                // The reason phrase is read here, when the runnable runs; if reading it throws
                // IOException, no callback is made at all.
                listener.onResponseError(this.responseCode, this.connection.getResponseMessage());
            } catch (IOException e) {
            }
        }
    }
}
