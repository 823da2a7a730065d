package com.lanvelor.fnsdk.core.http;

public interface FNHttpBeforeRequestListener {
    /**
     * Runs on the request thread just before the request is sent.
     */
    void beforeRequest(FNHttpRequest request);
}
