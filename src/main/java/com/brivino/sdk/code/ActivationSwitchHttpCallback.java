package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;

import org.json.JSONObject;

/**
 * Parses the switch answer: data.code is the code the device was activated with, empty if none.
 */
public final class ActivationSwitchHttpCallback extends CodeHttpCallback {
    public final CodeModel model;

    public ActivationSwitchHttpCallback(CodeModel model, SwitchResponseCallback listener) {
        super(listener);
        this.model = model;
    }

    @Override
    BaseBean<Void> newBean() {
        return new CodeResponseBean();
    }

    @Override
    Object result(BaseBean<Void> bean, JSONObject json) {
        CodeBean codeBean = new CodeBean();
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            codeBean.code = data.optString("code");
        }
        return codeBean;
    }
}
