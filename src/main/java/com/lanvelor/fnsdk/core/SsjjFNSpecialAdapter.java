package com.lanvelor.fnsdk.core;

import android.app.Activity;

/**
 * A platform's extra functions, created by SsjjFNSDK.init as
 * com.lanvelor.fnsdk.platform.FNSpecialAdapter<name> and given the platform adapter.
 */
public abstract class SsjjFNSpecialAdapter {

    public abstract void init(Activity activity, SsjjFNAdapter adapter);

    public abstract boolean isSurportApi(String api);

    public abstract void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener);

    protected static boolean isIn(String func, String... names) {
        return SsjjFNAdapter.isIn(func, names);
    }
}
