/*
 * Passes gift-code record results, including the raw list of codes, to a public
 * GtsGiftCodeRecordListener and ignores them when no listener is given; GtsCode uses it for
 * giftCodeRecordList.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.code.listener.GtsGiftCodeRecordListener;

import java.util.ArrayList;

public final class GiftCodeRecordListenerAdapter implements GiftCodeRecordCallback {
    public final GtsGiftCodeRecordListener listener;

    public GiftCodeRecordListenerAdapter(GtsGiftCodeRecordListener listener){
        this.listener = listener;
    }

    @Override
    public void onSucceed(ArrayList codes) {
        if (listener != null) {
            listener.onSucceed(codes);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (listener != null) {
            listener.onFailed(errCode, errMsg);
        }
    }
}
