/*
 * A Runnable that sends a form-encoded POST, using the connection and response handling of
 * HttpDefaultManager. It opens the connection through the manager, then sets the method, the body
 * flags, the content type and the caller's headers. It writes the encoded params and hands the
 * connection to HttpDefaultManager.handleResponse. Any exception goes to
 * GetRequestRunnable.dispatchError, and closeConnection is called in every case.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpBaseRequestListener;
import com.brivino.sdk.core.util.LogUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Post表单异步任务线程
 */
public final class PostBaseRequestRunnable implements Runnable {

    public final HttpDefaultManager manager;//管理者
    public final String url;//链接
    public final Map headers;//请求头
    public final Map params;//参数，表单提交
    public final OnHttpBaseRequestListener listener;//监听者

    public PostBaseRequestRunnable(HttpDefaultManager httpDefaultManager, String url, Map headers, Map params, OnHttpBaseRequestListener listener) {
        this.manager = httpDefaultManager;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Sends the params as a URL-encoded form body on the calling pool thread. The result or
     * failure reaches the listener on the main thread, as for PostRequestTask.
     */
    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            LogUtils.i("HttpDefaultManager", "requestPost url:" + this.url);
            // Opened inside the try, so a failure to open is also reported through dispatchError;
            // the connection then stays null for the finally.
            connection = manager.openURLConnection(this.url);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            // setDoOutput must be on before getOutputStream, which otherwise throws.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            GetRequestRunnable.setHeaders(connection, this.headers);

            OutputStream out = connection.getOutputStream();
            // The body is the encoded params as UTF-8 bytes, matching the charset named in the
            // Content-Type header.
            out.write(GetRequestRunnable.encodeParams(this.params).getBytes("UTF-8"));
            out.flush();

            // The response is read only after the flush, so the full form body has been written
            // first.
            HttpDefaultManager.handleResponse(manager, connection, this.listener);
            out.close();
        } catch (Exception e) {
            GetRequestRunnable.dispatchError(manager, url, listener, e);
        } finally {
            manager.closeConnection(connection);
        }
    }
}
