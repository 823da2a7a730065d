/*
 * The two outcomes of a request; success hands the data over as Object, so callers cast it.
 */
package com.brivino.sdk.core.mvp.interfaces;

/**
 * 请求结果回调：成功时传入解析好的数据
 */
public interface OnRequestListener {

    void loadSuccess(Object data);

    void loadFailure(int code, String msg);
}
