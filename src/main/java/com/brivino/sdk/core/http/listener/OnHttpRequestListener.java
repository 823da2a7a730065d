/*
 * A callback pair for one request: the body on success, or a code and message on failure.
 */
package com.brivino.sdk.core.http.listener;

/**
 * Http请求回调，在主线程执行
 */
public interface OnHttpRequestListener {

    void onResponseSuccess(String body);

    void onResponseError(int code, String msg);
}
