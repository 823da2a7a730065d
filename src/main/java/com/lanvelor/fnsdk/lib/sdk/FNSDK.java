/*
 * Forwards every game call to the SsjjFNSDK singleton, wrapping params and callbacks on the way in
 * and unwrapping results on the way out. init, invoke and release go through toSsjj and
 * toListener. The lifecycle and getter methods forward directly with no conversion. Results reach
 * the game through the listener that toListener builds, which maps codes with FNCode.fromSsjj and
 * data with toFN.
 */
package com.lanvelor.fnsdk.lib.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;

/**
 * The game's entry to the framework: every call goes to SsjjFNSDK, params are converted both ways
 * (objects pass through) and result codes as FNCode says. Null params and callbacks are accepted.
 */
public class FNSDK {

    /**
     * param holds the activity as object "activity". Code 1 means init succeeded.
     */
    public static void init(FNParam param, FNBack cb) {
        // init calls the framework's own init rather than invoke, so it does not read an activity
        // from getActivity.
        SsjjFNSDK.getInstance().init(toSsjj(param), toListener(cb));
    }

    public static void release(FNParam param, FNBack cb) {
        // release is an ordinary invoke under the name SsjjFNTag.FUNC_release.
        invoke(SsjjFNTag.FUNC_release, param, cb);
    }

    public static boolean isSupport(String apiName) {
        return SsjjFNSDK.getInstance().isSurportFunc(apiName);
    }

    /**
     * False when no one supports apiName; cb then gets a failure naming it.
     */
    public static boolean invoke(String apiName, FNParam param, FNBack cb) {
        // The activity passed is whatever the framework holds at the moment of each call.
        return SsjjFNSDK.getInstance().invoke(getActivity(), apiName, toSsjj(param), toListener(cb));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        SsjjFNSDK.getInstance().onNewIntent(intent);
    }

    public static void onResume() {
        SsjjFNSDK.getInstance().onResume();
    }

    public static void onStart() {
        SsjjFNSDK.getInstance().onStart();
    }

    public static void onRestart() {
        SsjjFNSDK.getInstance().onRestart();
    }

    public static void onPause() {
        SsjjFNSDK.getInstance().onPause();
    }

    public static void onStop() {
        SsjjFNSDK.getInstance().onStop();
    }

    public static void onDestroy() {
        SsjjFNSDK.getInstance().onDestroy();
    }

    public static Activity getActivity() {
        return SsjjFNSDK.getInstance().getActivity();
    }

    public static Context getContext() {
        return SsjjFNSDK.getInstance().getContext();
    }

    static SsjjFNParams toSsjj(FNParam param) {
        // A null param stays null instead of becoming an empty SsjjFNParams; otherwise string and
        // object entries are put key by key into a new object.
        if (param == null) return null;
        SsjjFNParams ret = new SsjjFNParams();
        for (String key : param.keys()) ret.put(key, param.get(key));
        for (String key : param.objKeys()) ret.putObj(key, param.getObj(key));
        return ret;
    }

    static FNParam toFN(SsjjFNParams params) {
        if (params == null) return null;
        FNParam ret = new FNParam();
        for (String key : params.keys()) ret.put(key, params.get(key));
        for (String key : params.objKeys()) ret.putObj(key, params.getObj(key));
        return ret;
    }

    private static SsjjFNListener toListener(final FNBack cb) {
        // A null cb gives a null listener, so the framework receives no callback.
        if (cb == null) return null;
        return new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // For example, the framework's success code 0 reaches the game as 1, and its data
                // arrives as a new FNParam, or as null if the framework sent none.
                cb.onBack(FNCode.fromSsjj(code), msg, toFN(data));
            }
        };
    }
}
