package com.brivino.sdk.core;

import com.brivino.sdk.core.http.listener.OnHttpBaseRequestListener;
import com.brivino.sdk.core.util.HandlerUtils;
import com.brivino.sdk.core.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Get异步任务线程
 */
public final class GetRequestRunnable implements Runnable {

    public final HttpDefaultManager manager;//管理者
    public final String url;//链接
    public final Map params;//参数，拼在链接后面
    public final Map headers;//请求头
    public final OnHttpBaseRequestListener listener;//监听者

    public GetRequestRunnable(HttpDefaultManager httpDefaultManager, String url, Map params, Map headers, OnHttpBaseRequestListener listener) {
        this.manager = httpDefaultManager;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * Sends the params as a URL-encoded query on the calling pool thread. The result or failure
     * reaches the listener on the main thread, as for PostRequestTask.
     */
    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            String query = encodeParams(this.params);
            String fullUrl = query.isEmpty() ? this.url : this.url + (this.url.contains("?") ? "&" : "?") + query;
            LogUtils.i("HttpDefaultManager", "requestGet url:" + fullUrl);
            connection = manager.openURLConnection(fullUrl);
            connection.setRequestMethod("GET");
            setHeaders(connection, this.headers);
            HttpDefaultManager.handleResponse(manager, connection, this.listener);
        } catch (Exception e) {
            dispatchError(manager, url, listener, e);
        } finally {
            manager.closeConnection(connection);
        }
    }

    /**
     * key=value pairs joined by '&', both URL-encoded as UTF-8; a null map or value gives "" for it.
     */
    static String encodeParams(Map params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                        .append(value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        return builder.toString();
    }

    static void setHeaders(HttpURLConnection connection, Map headers) {
        if (headers != null) {
            for (Object key : headers.keySet()) {
                Object value = headers.get(key);
                if (value != null) {
                    connection.setRequestProperty(String.valueOf(key), String.valueOf(value));
                }
            }
        }
    }

    /**
     * ExceptionDispatchRunnable reads its listener from a PostRequestTask, so an unsent task
     * carries it there; the exception is mapped to 110001/110002 as for JSON posts.
     */
    static void dispatchError(HttpDefaultManager manager, String url, OnHttpBaseRequestListener listener, Exception e) {
        HandlerUtils.runOnMainThread(new ExceptionDispatchRunnable(new PostRequestTask(manager, url, null, listener), e));
    }
}
