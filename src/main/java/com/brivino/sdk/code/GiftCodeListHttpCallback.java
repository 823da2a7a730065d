/*
 * Reads the gift-code record list. GiftCodeRecordParser parses the data object, and its codes are
 * what loadSuccess receives. If the parser throws, CodeHttpCallback catches the exception and
 * reports 110003.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.bean.BaseBean;

import org.json.JSONObject;

/**
 * The used codes come under data.list.
 */
public final class GiftCodeListHttpCallback extends CodeHttpCallback {

    public GiftCodeListHttpCallback(GiftCodeRecordResponseCallback listener) {
        super(listener);
    }

    @Override
    BaseBean<Void> newBean() {
        return new GiftCodeResponseBean();
    }

    @Override
    Object result(BaseBean<Void> bean, JSONObject json) throws Exception {
        GiftCodeRecordParser parser = new GiftCodeRecordParser();
        parser.parse(json.optJSONObject("data"));
        return parser.codes;
    }
}
