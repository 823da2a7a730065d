package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

/**
 * An answer of the code module's API: any code other than 1000 fails with the server's message and a body
 * that can't be read fails with 110003; otherwise the subclass gives what loadSuccess gets.
 */
abstract class CodeHttpCallback extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    CodeHttpCallback(OnRequestListener listener) {
        this.listener = listener;
    }

    /** The envelope, in the bean type of this answer. */
    abstract BaseBean<Void> newBean();

    abstract Object result(BaseBean<Void> bean, JSONObject json) throws Exception;

    @Override
    public final void onError(int errorCode, String message) {
        listener.loadFailure(errorCode, message);
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            BaseBean<Void> bean = newBean();
            bean.parse(json);
            if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
                listener.loadFailure(bean.getCode(), bean.getMsg());
                return;
            }
            listener.loadSuccess(result(bean, json));
        } catch (Exception e) {
            listener.loadFailure(CommonConstant.GTS_CODE_HTTP_OK_JSON, e.getMessage());
        }
    }
}
