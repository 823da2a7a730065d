// Stand-in for the Hykb auxiliary SDK's device activation status listener.
package com.m3839.sdk.auxs.listener;

public interface HykbAuxActivationCheckListener {

    void onActivationCheck(boolean isActivated);
}
