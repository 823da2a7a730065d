package com.brivino.sdk.code;

/**
 * 礼包码兑换的回调
 */

public interface GiftCodeCallback {
    //兑换礼包码失败
    void onFailed(int errCode, String errMsg);

    //兑换礼包码成功
    void onSucceed(String msg);

}
