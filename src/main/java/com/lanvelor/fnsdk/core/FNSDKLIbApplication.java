package com.lanvelor.fnsdk.core;

import android.app.Application;

/**
 * Gives the framework its context before init brings the activity.
 */
public class FNSDKLIbApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SsjjFNSDK.getInstance().mContext = getApplicationContext();
    }
}
