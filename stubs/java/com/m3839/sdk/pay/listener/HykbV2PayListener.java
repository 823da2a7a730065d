// Stand-in for the Hykb billing SDK's pay listener.
package com.m3839.sdk.pay.listener;

import com.m3839.sdk.pay.bean.HykbPayInfo;

public interface HykbV2PayListener {

    void onSucceed(HykbPayInfo payInfo);

    void onFailed(HykbPayInfo payInfo, int errorCode, String errorMsg);
}
