/*
 * Public activation result: success, or failure with a code and message.
 */
package com.brivino.sdk.code.listener;

/**
 * 激活码回调
 */
public interface GtsActivationCodeListener {
    void onSucceed();

    void onFailed(int code, String msg);
}
