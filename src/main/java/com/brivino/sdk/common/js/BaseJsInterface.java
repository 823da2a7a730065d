package com.brivino.sdk.common.js;

import android.content.Context;

/**
 * 网页JS接口基类
 */
public class BaseJsInterface {

    protected Context mContext;

    protected BaseJsListener mListener;

    public BaseJsInterface(Context context, BaseJsListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Hands the permission request to the hosting activity through the listener.
     */
    protected void activityRequestPermission() {
        if (mListener != null) {
            mListener.onRequestPermission();
        }
    }
}
