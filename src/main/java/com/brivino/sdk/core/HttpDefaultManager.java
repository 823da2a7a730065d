/*
 * Singleton IHttpManager that runs every request off the calling thread: each request method wraps
 * its arguments in a runnable task, hands it to ThreadPoolUtils.execute and returns at once.
 * Map-based overloads use GetRequestRunnable or PostBaseRequestRunnable, and plain listeners are
 * first wrapped in an adapter; the JSON POST uses PostRequestTask. Tasks call back into
 * openURLConnection for a configured connection and into handleResponse, which posts a
 * SuccessResponseRunnable or ErrorResponseRunnable through HandlerUtils.runOnMainThread.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.http.base.IHttpManager;
import com.brivino.sdk.core.http.listener.OnHttpBaseRequestListener;
import com.brivino.sdk.core.http.listener.OnHttpRequestListener;
import com.brivino.sdk.core.util.HandlerUtils;
import com.brivino.sdk.core.util.StringUtils;
import com.brivino.sdk.core.util.ThreadPoolUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Http管理者默认实现
 * 该类是Http管理者默认实现
 *
 **/
public final class HttpDefaultManager extends IHttpManager {

    /**
     * Shared instance returned by getInstance; tasks receive it as their manager, so every
     * connection uses its connectTimeout and readTimeout.
     */
    public static final HttpDefaultManager INSTANCE = new HttpDefaultManager();

    @Override
    public final void requestPost(String url, Map param, OnHttpRequestListener onHttpRequestListener) {
        this.requestPost(url, param, null, onHttpRequestListener);
    }

    @Override
    public final void requestPost(String url, Map params, Map headers, OnHttpRequestListener onHttpRequestListener) {
        // The plain listener is wrapped in PostListenerAdapter so one task type serves both
        // listener kinds. This constructor takes headers before params, the reverse of
        // GetRequestRunnable below.
        ThreadPoolUtils.execute(new PostBaseRequestRunnable(this, url, headers, params, new PostListenerAdapter(onHttpRequestListener)));
    }

    @Override
    public final void requestGet(String url, Map param, OnHttpRequestListener onHttpRequestListener) {
        this.requestGet(url, param, null, onHttpRequestListener);
    }

    @Override
    public final void requestGet(String url, Map params, Map headers, OnHttpRequestListener onHttpRequestListener) {
        ThreadPoolUtils.execute(new GetRequestRunnable(this, url, params, headers, new GetListenerAdapter(onHttpRequestListener)));
    }

    @Override
    public final void requestPost(String url, JSONObject json, OnHttpRequestListener onHttpRequestListener) {
        // The JSON variant bypasses the adapters and hands the listener to PostRequestTask
        // unchanged.
        ThreadPoolUtils.execute(new PostRequestTask(this, url, json, onHttpRequestListener));
    }

    @Override
    public final void requestBasePost(String url, Map params, Map headers, OnHttpBaseRequestListener onHttpBaseRequestListener) {
        ThreadPoolUtils.execute(new PostBaseRequestRunnable(this, url, headers, params, onHttpBaseRequestListener));
    }

    @Override
    public final void requestBaseGet(String url, Map params, Map headers, OnHttpBaseRequestListener onHttpBaseRequestListener) {
        ThreadPoolUtils.execute(new GetRequestRunnable(this, url, params, headers, onHttpBaseRequestListener));
    }

    /**
     * getResponseCode waits for the response before anything else happens. Codes accepted by isOK
     * have the whole body read as a string and posted as success; any other code posts an
     * ErrorResponseRunnable that holds the connection. IOExceptions propagate, and PostRequestTask
     * turns them into an ExceptionDispatchRunnable.
     */
    public static void handleResponse(HttpDefaultManager httpDefaultManager, HttpURLConnection httpURLConnection, OnHttpRequestListener onHttpRequestListener) throws IOException {
        int responseCode = httpURLConnection.getResponseCode();
        if (httpDefaultManager.isOK(responseCode)) {
            String body = StringUtils.streamToString(httpURLConnection.getInputStream());
            HandlerUtils.runOnMainThread(new SuccessResponseRunnable(onHttpRequestListener, body));
            return;
        }
        HandlerUtils.runOnMainThread(new ErrorResponseRunnable(onHttpRequestListener, responseCode, httpURLConnection));
    }


    public static HttpDefaultManager getInstance(){
        return INSTANCE;
    }

    @Override
    public final HttpURLConnection openURLConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection;
        URLConnection urlConnection = new URL(url).openConnection();
        if (url.toUpperCase().startsWith("HTTPS")) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("SSL");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // 使用系统默认的证书校验
                sslContext.init(null, null, new SecureRandom());
            } catch (KeyManagementException e2) {
                e2.printStackTrace();
            }
            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            httpURLConnection = httpsURLConnection;
        } else {
            httpURLConnection = (HttpURLConnection) urlConnection;
        }
        // Copies the current static default onto this instance, so a later change to the global
        // setting does not affect it.
        httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        httpURLConnection.setConnectTimeout(this.connectTimeout);
        httpURLConnection.setReadTimeout(this.readTimeout);
        httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
        httpURLConnection.setUseCaches(false);
        return httpURLConnection;
    }
}
