package com.brivino.sdk.code;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

/**
 * Parses the switch answer: data.code is the code the device was activated with, empty if none.
 */
public final class ActivationSwitchHttpCallback extends SimpleHttpRequestListener {
    public final CodeModel model;
    public final OnRequestListener listener;

    public ActivationSwitchHttpCallback(CodeModel model, SwitchResponseCallback listener) {
        this.model = model;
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
            CodeResponseBean bean = new CodeResponseBean();
            bean.parse(jsonObject);
            if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ) {
                listener.loadFailure(bean.getCode(), bean.getMsg());
                return;
            }
            CodeBean codeBean = new CodeBean();
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                codeBean.code = data.optString("code");
            }
            listener.loadSuccess(codeBean);
        } catch (Exception e) {
            listener.loadFailure(CommonConstant.GTS_CODE_HTTP_OK_JSON, e.getMessage());
        }
    }
}
