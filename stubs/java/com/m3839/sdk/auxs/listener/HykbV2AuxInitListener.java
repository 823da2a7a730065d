// Stand-in for the Hykb auxiliary SDK's init listener.
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxInitListener {

    void onSucceed();

    void onFailed(int code, String message);
}
