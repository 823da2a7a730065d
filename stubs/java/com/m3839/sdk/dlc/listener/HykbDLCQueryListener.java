// Stand-in for the Hykb DLC SDK's query listener.
package com.m3839.sdk.dlc.listener;

public interface HykbDLCQueryListener {

    void onSucceed(int ok);

    void onFailed(int code, String message);
}
