/*
 * Exposes methods to JavaScript in the support page through JavascriptInterface. The page can read
 * the channel, the user id and a derived token, and it can check, request or manage image
 * permission. The three values come from the CommonManager singleton. The permission request is
 * posted to the main thread, because bridge calls arrive on a WebView background thread.
 */
package com.brivino.sdk.support;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.brivino.sdk.common.CommonManager;
import com.brivino.sdk.common.js.BaseJsInterface;
import com.brivino.sdk.common.util.HandlerUtils;
import com.brivino.sdk.common.util.LogUtils;
import com.brivino.sdk.common.util.Md5Utils;
import com.brivino.sdk.common.util.PermissionUtils;

public final class SupportJsInterface extends BaseJsInterface {

    public SupportJsInterface(Context cont, SupportJsListener listener) {
        super(cont, listener);
    }

    @JavascriptInterface
    public String getChannel() {
        LogUtils.i("SupportJsInterface", "getChannel");
        return CommonManager.getInstance().getChannel();
    }

    @JavascriptInterface
    public String getToken() {
        LogUtils.i("SupportJsInterface", "getToken");
        // The token is the MD5 of user id, channel and secret joined in that order with no
        // separator; anything recomputing it must use the same order.
        return Md5Utils.md5(CommonManager.getInstance().getUserId() + CommonManager.getInstance().getChannel() + CommonManager.getInstance().getSecret());
    }

    @JavascriptInterface
    public String getUid() {
        LogUtils.i("SupportJsInterface", "getUid");
        return CommonManager.getInstance().getUserId();
    }

    @JavascriptInterface
    public void openSettings() {
        PermissionUtils.openSettingsForAppInfo(mContext);
    }

    /**
     * 申请权限
     */
    @JavascriptInterface
    public void requestImagePermission() {
        LogUtils.i("SupportJsInterface", "requestImagePermission");
        // activityRequestPermission comes from the base class and is posted because UI work has to
        // run on the main thread.
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activityRequestPermission();
            }
        });
    }


    /**
     * 获取权限
     */
    @JavascriptInterface
    public boolean hasImagePermission() {
        // Runs synchronously on the bridge thread and returns the answer directly to the calling
        // script.
        return PermissionUtils.hasImagePermission(mContext);
    }
}
