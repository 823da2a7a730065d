/*
 * The base contract for the HTTP layer: GET and POST variants taking params, headers, a JSON body
 * or a base listener, plus a way to open a connection. It holds connect and read timeouts as
 * protected fields. It also gives two helpers: a test for a 2xx status and a disconnect that
 * accepts null.
 */
package com.brivino.sdk.core.http.base;

import com.brivino.sdk.core.http.listener.OnHttpBaseRequestListener;
import com.brivino.sdk.core.http.listener.OnHttpRequestListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Http管理者
 */
public abstract class IHttpManager {

    /**
     * 毫秒
     */
    protected int connectTimeout = 10000;

    /**
     * Also in milliseconds, the same 10 seconds as the connect timeout.
     */
    protected int readTimeout = 10000;

    public abstract void requestPost(String url, Map params, OnHttpRequestListener listener);

    public abstract void requestPost(String url, Map params, Map headers, OnHttpRequestListener listener);

    public abstract void requestGet(String url, Map params, OnHttpRequestListener listener);

    public abstract void requestGet(String url, Map params, Map headers, OnHttpRequestListener listener);

    public abstract void requestPost(String url, JSONObject body, OnHttpRequestListener listener);

    public abstract void requestBasePost(String url, Map params, Map headers, OnHttpBaseRequestListener listener);

    public abstract void requestBaseGet(String url, Map params, Map headers, OnHttpBaseRequestListener listener);

    /**
     * Throws IOException instead of reporting to a listener, so the caller has to route the
     * failure itself.
     */
    public abstract HttpURLConnection openURLConnection(String url) throws IOException;

    public boolean isOK(int responseCode) {
        // Any 2xx status counts, so 200 and 204 pass while 301 and 404 do not.
        return responseCode >= 200 && responseCode < 300;
    }

    /**
     * A null connection, left by a failed open, is ignored.
     */
    public void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
