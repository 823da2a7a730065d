package com.lanvelor.fnsdk.core.http;

public class FNHttpResponse {

    /**
     * The response body; "" when the request failed.
     */
    public String data = "";
}
