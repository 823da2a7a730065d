package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

/**
 * Passes the init result on as a framework code; a null listener drops it.
 */
public class SsjjFNInitListenerImpl implements SsjjFNInitListener {

    private final SsjjFNListener mListener;

    public SsjjFNInitListenerImpl(SsjjFNListener listener) {
        mListener = listener;
    }

    @Override
    public void onSucceed() {
        if (mListener != null) mListener.onCallback(SsjjFNSDK.CODE_SUCC, "初始化成功", null);
    }

    @Override
    public void onFailed(String msg) {
        if (mListener != null) mListener.onCallback(SsjjFNSDK.CODE_FAIL, msg, null);
    }
}
