package com.brivino.sdk.code;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

/**
 * Any code other than 1000 fails with the server's message.
 */
public final class GiftUseHttpCallback extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public GiftUseHttpCallback(GiftUseResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String message) {
        listener.loadFailure(errorCode, message);
    }

    @Override
    public final void onResult(String response) {
        try {
            GiftCodeResponseBean bean = new GiftCodeResponseBean();
            bean.parse(new JSONObject(response));
            if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
                listener.loadFailure(bean.getCode(), bean.getMsg());
                return;
            }
            listener.loadSuccess(bean);
        } catch (Exception e) {
            listener.loadFailure(CommonConstant.GTS_CODE_HTTP_OK_JSON, e.getMessage());
        }
    }
}
