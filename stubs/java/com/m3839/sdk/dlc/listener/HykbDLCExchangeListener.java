// Stand-in for the Hykb DLC SDK's SKU code exchange listener.
package com.m3839.sdk.dlc.listener;

public interface HykbDLCExchangeListener {

    void onSucceed(int ok);

    void onFailed(int code, String message);
}
