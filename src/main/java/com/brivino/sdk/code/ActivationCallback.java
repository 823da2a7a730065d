package com.brivino.sdk.code;

/**
 * 激活码使用的回调
 */

public interface ActivationCallback {
    //激活成功
    void onSucceed();

    //激活失败
    void onFailed(int errCode, String errMsg);
}
