/*
 * Parses the gift-code use answer as a GiftCodeResponseBean and passes that whole envelope as the
 * result, so GiftUseResponseCallback can read the gift name from its msg.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;

import org.json.JSONObject;

/**
 * Any code other than 1000 fails with the server's message.
 */
public final class GiftUseHttpCallback extends CodeHttpCallback {

    public GiftUseHttpCallback(GiftUseResponseCallback listener) {
        super(listener);
    }

    @Override
    BaseBean<Void> newBean() {
        return new GiftCodeResponseBean();
    }

    @Override
    Object result(BaseBean<Void> bean, JSONObject json) {
        return bean;
    }
}
