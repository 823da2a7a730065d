/*
 * Public gift-code result; GiftCodeListenerAdapter forwards both calls to it.
 */
package com.brivino.sdk.code.listener;

/**
 * 礼包码回调，成功时返回礼包名称
 */
public interface GtsGiftCodeListener {
    void onSucceed(String msg);

    void onFailed(int code, String msg);
}
