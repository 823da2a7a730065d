/*
 * Reports the outcome of GtsCore.init, with a code and message on failure.
 */
package com.brivino.sdk.core.listener;

/**
 * 初始化回调
 */
public interface GtsInitListener {

    void onSucceed();

    void onFailed(int code, String msg);
}
