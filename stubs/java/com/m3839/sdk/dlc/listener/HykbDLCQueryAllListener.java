// Stand-in for the Hykb DLC SDK's query-all listener.
package com.m3839.sdk.dlc.listener;

import com.m3839.sdk.dlc.bean.HykbDLCSkuStatusData;

public interface HykbDLCQueryAllListener {

    void onSucceed(HykbDLCSkuStatusData statusData);

    void onFailed(int code, String message);
}
