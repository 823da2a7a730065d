/*
 * Turns the unread-status response into a GtsBillboardMsgListener call. Network errors pass
 * straight through, and a body that can't be parsed fails with the JSON code. A business code
 * other than the OK code, or a missing data object, fails with the server's code and message.
 * Otherwise the unread flag is reported.
 */
package com.brivino.sdk.billboard;

import com.brivino.sdk.billboard.listener.GtsBillboardMsgListener;
import com.brivino.sdk.core.bean.BaseBean;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;

import org.json.JSONObject;

/**
 * The unread flag comes as data.unread.
 */
public final class BillboardMsgHttpListener extends SimpleHttpRequestListener {
    public final GtsBillboardMsgListener listener;

    public BillboardMsgHttpListener(GtsBillboardMsgListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int code, String msg) {
        listener.onFailed(code, msg);
    }

    @Override
    public final void onResult(String body) {
        BaseBean<Void> bean = new BaseBean<>();
        JSONObject data;
        try {
            JSONObject root = new JSONObject(body);
            bean.parse(root);
            data = root.optJSONObject("data");
        } catch (Exception e) {
            listener.onFailed(CommonConstant.GTS_CODE_HTTP_OK_JSON, e.getMessage());
            return;
        }
        if (bean.getCode() != CommonConstant.GTS_CODE_HTTP_OK_BIZ || data == null) {
            listener.onFailed(bean.getCode(), bean.getMsg());
            return;
        }
        // optBoolean gives false when data has no unread key.
        listener.onSucceed(data.optBoolean("unread"));
    }
}
