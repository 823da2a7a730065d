// Stand-in for the Hykb auxiliary SDK's gift code listener.
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxGiftListener {

    void onSucceed(String giftName);

    void onFailed(int code, String message);
}
