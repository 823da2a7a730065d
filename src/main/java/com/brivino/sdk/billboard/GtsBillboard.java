/*
 * Public entry points of the billboard. Both first ask BillboardManager whether the billboard is
 * enabled, and if not they report the failure to the listener and return. getBillboardMsg sends a
 * GET to /unread on the billboard domain with the game ID and the read data stored under
 * billboard_info, and BillboardMsgHttpListener reads the answer. openBillboard shows
 * BillboardDialog on the domain's /page for the game ID.
 */
package com.brivino.sdk.billboard;

import android.app.Activity;

import com.brivino.sdk.billboard.listener.GtsBillboardListener;
import com.brivino.sdk.billboard.listener.GtsBillboardMsgListener;
import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.loader.HttpLoader;
import com.brivino.sdk.core.mvp.model.CommonApiHelper;
import com.brivino.sdk.core.util.PreferencesUtils;

import java.util.HashMap;

/**
 * 公告外部调用类。Both calls fail with 100007 while the billboard is not enabled.
 */
public class GtsBillboard {

    /**
     * 获取公告未读状态：the server compares its billboard with the read data the page saved.
     */
    public static void getBillboardMsg(GtsBillboardMsgListener listener) {
        // The listener must not be null, as onFailed is called on it directly.
        if (!BillboardManager.getInstance().isBillboardEnable()) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_INIT_NULL, "");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", GtsCore.options.getGameId());
        map.put("readData", PreferencesUtils.getString(GtsCore.options.getContext(), "billboard_info"));
        new HttpLoader(BillboardManager.getInstance().getBillboardDomain()).requestGet("/unread", map,
                CommonApiHelper.getCommonHeader(), new BillboardMsgHttpListener(listener));
    }

    /**
     * 打开公告，关闭后回调 onClose
     */
    public static void openBillboard(Activity activity, GtsBillboardListener listener) {
        if (!BillboardManager.getInstance().isBillboardEnable()) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_INIT_NULL, "");
            return;
        }
        // The game ID is appended as it is, with no URL encoding.
        String url = BillboardManager.getInstance().getBillboardDomain() + "/page?gameId=" + GtsCore.options.getGameId();
        new BillboardDialog(activity, url, listener).show();
    }
}
