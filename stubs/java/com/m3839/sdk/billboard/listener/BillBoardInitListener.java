// Stand-in for the Hykb billboard SDK's init listener.
package com.m3839.sdk.billboard.listener;

public interface BillBoardInitListener {

    void onSucceed();

    void onFailed(int code, String msg);
}
