package com.lanvelor.fnsdk.core.http;

public interface FNHttpOnResponseListener {
    /**
     * Runs on the request thread.
     */
    void onResponse(FNHttpResponse response);
}
