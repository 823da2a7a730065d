package com.lanvelor.fnsdk.core;

import android.app.Activity;

public class SsjjFNSplashManager {

    /**
     * The framework has no splash screen of its own; the call is only logged.
     */
    public static void showSplash(Activity activity) {
        LogUtil.i("showSplash " + activity);
    }
}
