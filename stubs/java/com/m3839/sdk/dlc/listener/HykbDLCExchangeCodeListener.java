// Stand-in for the Hykb DLC SDK's code exchange listener.
package com.m3839.sdk.dlc.listener;

public interface HykbDLCExchangeCodeListener {

    void onSucceed(int ok, int skuId);

    void onFailed(int code, String message);
}
