/*
 * Binds requests to one host and forwards them to the shared HttpDefaultManager instance.
 */
package com.brivino.sdk.core.http.loader;

import com.brivino.sdk.core.HttpDefaultManager;
import com.brivino.sdk.core.http.listener.OnHttpRequestListener;

import java.util.Map;

/**
 * 按主机发送请求：路径拼在主机后面，交给HttpDefaultManager
 */
public class HttpLoader {

    private final String host;

    public HttpLoader(String host) {
        this.host = host;
    }

    public void requestGet(String path, Map params, Map headers, OnHttpRequestListener listener) {
        // The URL is plain concatenation: no slash is added or removed, so a host ending in a
        // slash plus a path starting with one gives a double slash.
        HttpDefaultManager.getInstance().requestGet(host + path, params, headers, listener);
    }

    public void requestPost(String path, Map params, Map headers, OnHttpRequestListener listener) {
        HttpDefaultManager.getInstance().requestPost(host + path, params, headers, listener);
    }
}
