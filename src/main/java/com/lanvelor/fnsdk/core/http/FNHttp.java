/*
 * FNHttp collects settings into one FNHttpRequest and holds the two listeners until exec runs. On
 * a worker thread exec calls the before-request listener, then send, which encodes the params,
 * opens an HttpURLConnection and reads the whole body. The result goes into an FNHttpResponse,
 * which onResponse receives. Every chain call must come before exec, because the worker thread
 * reads the same request object.
 */
package com.lanvelor.fnsdk.core.http;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One HTTP request built as a chain: create().url(..).method(..)...exec(context). exec sends it on
 * a new thread; params are the query string of a GET and the form body otherwise. The response
 * listener gets the body, or "" when the request fails (an HTTP error status counts as failed).
 */
public class FNHttp {

    /**
     * The chain setters write into this request and the worker thread reads it. Params added by
     * the before-request listener are still sent, because send reads them after that listener
     * returns.
     */
    private final FNHttpRequest mRequest = new FNHttpRequest();
    private FNHttpBeforeRequestListener mBeforeRequest;
    private FNHttpOnResponseListener mOnResponse;

    public static FNHttp create() {
        return new FNHttp();
    }

    public FNHttp url(String url) {
        mRequest.url = url;
        return this;
    }

    public FNHttp method(String method) {
        mRequest.method = method;
        return this;
    }

    public FNHttp addParam(String key, String value) {
        mRequest.addParam(key, value);
        return this;
    }

    /**
     * Only one listener is held; a second call replaces the first. The same holds for onResponse.
     */
    public FNHttp beforeRequestAsync(FNHttpBeforeRequestListener listener) {
        mBeforeRequest = listener;
        return this;
    }

    /**
     * The default of 0 is passed to HttpURLConnection, where it means no timeout. The read timeout
     * is handled the same way.
     */
    public FNHttp connTimeout(int ms) {
        mRequest.connTimeout = ms;
        return this;
    }

    public FNHttp readTimeout(int ms) {
        mRequest.readTimeout = ms;
        return this;
    }

    public FNHttp onResponse(FNHttpOnResponseListener listener) {
        mOnResponse = listener;
        return this;
    }

    /**
     * Returns at once. Both listeners run on the new thread, not on the caller's thread.
     */
    public void exec(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call is outside the try, so an exception thrown by the listener ends the
                // thread and onResponse is never called.
                if (mBeforeRequest != null) {
                    mBeforeRequest.beforeRequest(mRequest);
                }
                // Created before send, so a thrown exception leaves data at its "" default and
                // onResponse is still called.
                FNHttpResponse response = new FNHttpResponse();
                try {
                    response.data = send(mRequest);
                } catch (Exception e) {
                    LogUtil.i("http " + mRequest.url + " failed: " + e);
                }
                if (mOnResponse != null) {
                    mOnResponse.onResponse(response);
                }
            }
        }, "fnhttp").start();
    }

    private static String send(FNHttpRequest request) throws Exception {
        StringBuilder query = new StringBuilder();
        // Params are encoded in insertion order, with each key and value URL-encoded as UTF-8. A
        // null value becomes empty: a=1 and b=null give "a=1&b=".
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        // The method is compared without regard to case and is upper-cased when set on the
        // connection, so "get" also works.
        boolean isGet = "GET".equalsIgnoreCase(request.method);
        String url = request.url;
        if (isGet && query.length() > 0) {
            // Uses & when the URL already has a query: a URL ending in "?x=1" with a=1 becomes
            // "?x=1&a=1".
            url += (url.contains("?") ? "&" : "?") + query;
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(request.method.toUpperCase());
            conn.setConnectTimeout(request.connTimeout);
            conn.setReadTimeout(request.readTimeout);
            // Every method other than GET sends the params as a form body, even when there are
            // none.
            if (!isGet) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read stops returning bytes (-1 at the end of the
            // stream).
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response headers name.
            return body.toString("UTF-8");
        } finally {
            // The connection is released even when writing or reading throws, and the exception
            // still reaches the catch in exec.
            conn.disconnect();
        }
    }
}
