// Stand-in for the Hykb DLC SDK's init listener.
package com.m3839.sdk.dlc.listener;

import com.m3839.sdk.dlc.bean.HykbDLCInitData;

public interface HykbDLCInitListener {

    void onSucceed(HykbDLCInitData initData);

    void onFailed(int code, String message);
}
