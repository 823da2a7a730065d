// Stand-in for the Hykb auxiliary SDK's activation code listener.
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxActivationListener {

    void onSucceed();

    void onFailed(int code, String msg);
}
