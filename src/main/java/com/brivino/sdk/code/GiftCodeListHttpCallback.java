package com.brivino.sdk.code;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

/**
 * The used codes come under data.list.
 */
public final class GiftCodeListHttpCallback extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public GiftCodeListHttpCallback(GiftCodeRecordResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String message) {
        listener.loadFailure(errorCode, message);
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            GiftCodeResponseBean bean = new GiftCodeResponseBean();
            bean.parse(jsonObject);
            if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
                listener.loadFailure(bean.getCode(), bean.getMsg());
                return;
            }
            GiftCodeRecordParser parser = new GiftCodeRecordParser();
            parser.parse(jsonObject.optJSONObject("data"));
            listener.loadSuccess(parser.codes);
        } catch (Exception e) {
            listener.loadFailure(CommonConstant.GTS_CODE_HTTP_OK_JSON, e.getMessage());
        }
    }
}
