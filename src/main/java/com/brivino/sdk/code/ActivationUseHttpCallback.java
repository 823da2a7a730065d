package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;

import org.json.JSONObject;

/**
 * Any code other than 1000 is a refusal and passes on with the server's message.
 */
public final class ActivationUseHttpCallback extends CodeHttpCallback {

    public ActivationUseHttpCallback(ActivationUseResponseCallback listener) {
        super(listener);
    }

    @Override
    BaseBean<Void> newBean() {
        return new CodeResponseBean();
    }

    @Override
    Object result(BaseBean<Void> bean, JSONObject json) {
        return bean;
    }
}
