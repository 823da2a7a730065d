package com.brivino.sdk.code;

import java.util.ArrayList;

/**
 * 礼包码记录查询的回调
 */

public interface GiftCodeRecordCallback {

    //礼包码记录列表请求成功
    void onSucceed(ArrayList codes);

    //礼包码记录列表请求失败
    void onFailed(int errCode, String errMsg);

}
