/*
 * Entry point that checks the caller's init arguments, asks InitManager for the game's init data,
 * and publishes the options, activity and inited flag as static state only once that request
 * succeeds. The checks run in a fixed order, and the first failure goes to the listener with its
 * own code. Other classes read the published options; for example, CommonApiHelper reads them when
 * it builds request headers. isInited tells whether a request has succeeded.
 */
package com.brivino.sdk.core;

import android.app.Activity;
import android.text.TextUtils;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.listener.GtsInitListener;
import com.brivino.sdk.core.util.LogUtils;

/**
 * GTS SDK入口
 */
public class GtsCore {

    /**
     * Set, together with the activity and the inited flag, only once the init data has arrived.
     */
    public static GtsCoreOptions options;

    /**
     * Set only by a successful init, not at call time. After a failed init it is still null, or
     * still holds the value from an earlier success.
     */
    private static Activity activity;

    /**
     * Becomes true on the first successful init and is never reset to false here.
     */
    private static boolean inited;

    public static boolean isInited() {
        return inited;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * 初始化：校验参数后向GTS服务器请求游戏的初始化数据，结果在主线程回调
     */
    public static void init(final Activity activity, final GtsCoreOptions options, final GtsInitListener listener) {
        // A null listener leaves nobody to tell, so its code only goes to the log.
        if (listener == null) {
            LogUtils.e("GtsCore", "init failed: " + CommonConstant.GTS_CODE_COMMON_LISTENER_NULL + " listener is null");
            return;
        }
        // Each check stops at the first missing value. For example, a null activity with null
        // options reports only the activity code.
        if (activity == null) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_ACTIVITY_NULL, "activity is null");
            return;
        }
        if (options == null) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_OPTIONS_NULL, "options is null");
            return;
        }
        if (options.getContext() == null) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_OPTIONS_CONTEXT_NULL, "context is null");
            return;
        }
        // An empty string fails the same way as null, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(options.getGameId())) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_OPTIONS_GID_NULL, "gameId is null");
            return;
        }
        if (TextUtils.isEmpty(options.getKey())) {
            listener.onFailed(CommonConstant.GTS_CODE_COMMON_OPTIONS_KEY_NULL, "key is null");
            return;
        }
        // Nothing is stored before the request answers. The wrapping listener waits for success
        // before publishing and passes failures on unchanged.
        InitManager.getInstance().requestInitData(options.getGameId(), new GtsInitListener() {
            @Override
            public void onSucceed() {
                // The statics are set before the caller's onSucceed runs, so that callback can
                // already read GtsCore.options and getActivity().
                GtsCore.options = options;
                GtsCore.activity = activity;
                inited = true;
                listener.onSucceed();
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onFailed(code, msg);
            }
        });
    }
}
