/*
 * Static entry point of the support feature. initSDK stores the activity, game id and orientation
 * in static fields and hands channel and secret to CommonManager. openSupport records the uid in
 * CommonManager and starts SupportWebActivity, which reads gameId and orientation back from these
 * fields. initSDK must run before openSupport, because openSupport starts the page through the
 * stored activity.
 */
package com.brivino.sdk.support;

import android.app.Activity;
import android.content.Intent;

import com.brivino.sdk.common.CommonManager;
import com.brivino.sdk.support.ui.SupportWebActivity;

/**
 * 快爆客服外部调用类
 */
public class GtsSupport {

    public static Activity activity;
    public static String gameId;
    public static int orientation;

    /**
     * 初始化客服：orientation 0 is landscape, 1 portrait.
     */
    public static void initSDK(Activity activity, String gameId, int orientation, String channel, String secret) {
        GtsSupport.activity = activity;
        GtsSupport.gameId = gameId;
        GtsSupport.orientation = orientation;
        CommonManager.getInstance().setChannel(channel);
        CommonManager.getInstance().setSecret(secret);
    }

    /**
     * 打开客服页面，页面通过 SupportJsInterface 取得 uid 和 token
     */
    public static void openSupport(String uid) {
        CommonManager.getInstance().setUserId(uid);
        activity.startActivity(new Intent(activity, SupportWebActivity.class));
    }
}
