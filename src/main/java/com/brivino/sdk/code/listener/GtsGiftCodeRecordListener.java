/*
 * Public record result: the redeemed codes, or a failure with a code.
 */
package com.brivino.sdk.code.listener;

import java.util.List;

/**
 * 礼包码兑换记录回调
 */
public interface GtsGiftCodeRecordListener {
    void onSucceed(List<String> codes);

    void onFailed(int code, String msg);
}
