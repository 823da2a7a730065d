/*
 * Worker that sends a JSON object as a POST body and reports the outcome to a listener. run()
 * opens a connection through the manager, writes the body text, and lets handleResponse post a
 * success or status-error callback. Any exception on the way posts an ExceptionDispatchRunnable
 * instead, and the connection goes to closeConnection in every case.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpRequestListener;
import com.brivino.sdk.core.util.HandlerUtils;
import com.brivino.sdk.core.util.LogUtils;

import java.io.PrintWriter;
import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Post异步任务线程
 *
 */
public final class PostRequestTask implements Runnable {

    public final HttpDefaultManager manager;//管理者
    public final OnHttpRequestListener listener;//监听者
    public final String url;//链接
    public final JSONObject body;//要传的json

    public PostRequestTask(HttpDefaultManager httpDefaultManager, String url, JSONObject json, OnHttpRequestListener onHttpRequestListener) {
        this.manager = httpDefaultManager;
        this.url = url;
        this.body = json;
        this.listener = onHttpRequestListener;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            LogUtils.i("HttpDefaultManager", "requestPost url:" + this.url);
            // The method and output flag must be set before getOutputStream, because
            // HttpURLConnection rejects them once it is connected.
            connection = manager.openURLConnection(this.url);

            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
            printWriter.write(this.body.toString());
            printWriter.flush();

            HttpDefaultManager.handleResponse(manager, connection, this.listener);
            printWriter.close();
        } catch (Exception e) {
            HandlerUtils.runOnMainThread(new ExceptionDispatchRunnable(this, e));
        } finally {
            manager.closeConnection(connection);
        }
    }
}
