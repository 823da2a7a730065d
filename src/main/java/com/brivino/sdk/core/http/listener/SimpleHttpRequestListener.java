/*
 * Renames the two callbacks: success passes the body to onResult, and error passes the code and
 * message to onError, unchanged.
 */
package com.brivino.sdk.core.http.listener;

/**
 * 简化的Http回调：成功给出返回内容，失败给出错误码和信息
 */
public abstract class SimpleHttpRequestListener implements OnHttpRequestListener {

    @Override
    public void onResponseSuccess(String body) {
        onResult(body);
    }

    @Override
    public void onResponseError(int code, String msg) {
        onError(code, msg);
    }

    public abstract void onError(int code, String msg);

    public abstract void onResult(String body);
}
