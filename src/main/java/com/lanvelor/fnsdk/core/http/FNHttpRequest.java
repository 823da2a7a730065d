package com.lanvelor.fnsdk.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request an FNHttp chain sends. Params added before it is sent go with it.
 */
public class FNHttpRequest {

    String url;
    String method = "GET";
    int connTimeout;
    int readTimeout;
    final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }
}
