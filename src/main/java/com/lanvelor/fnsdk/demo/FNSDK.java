/*
 * Static facade over the library class com.lanvelor.fnsdk.lib.sdk.FNSDK that logs every call
 * before passing it on. Each method writes a trace line and forwards its arguments unchanged. For
 * init, release and invoke, the caller's callback is wrapped so that the result is logged first
 * and then handed on. Logs go through trace to FNBaseActivity.instance, which is the only state
 * shared here.
 */
package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.fnsdk.demo.util.TextUtil;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * FNSDK的封装类，方便日志打印；
 */
public class FNSDK {

    /**
     * 写入日志；
     */
    public static void trace(String text){
        // Text is silently dropped while FNBaseActivity.instance is null, for example before that
        // activity exists.
        if( FNBaseActivity.instance != null ) FNBaseActivity.instance.trace(text);
    }

    public static void init(FNParam oParam, final FNBack oCb) {
        FNSDK.trace("调用init");
        // Taken before the library call, so the logged duration covers the whole wait until the
        // callback fires, not just the synchronous call.
        final long start = System.currentTimeMillis();
        FNBack cb = new FNBack() {
            @Override
            public void onBack(int nCode, String sMsg, FNParam data) {
                FNSDK.trace("init返回 " + nCode + ", " + sMsg + ", " + (data == null ? "null" : data.toJson()));
                FNSDK.trace("init耗时: " + TextUtil.msToStr(System.currentTimeMillis()-start) + "\n");
                // A null oCb is allowed: the wrapper still logs the result and timing, then stops.
                if (oCb != null) oCb.onBack(nCode, sMsg, data);
            }
        };
        com.lanvelor.fnsdk.lib.sdk.FNSDK.init(oParam, cb);
    }

    public static void release(final FNParam oParam, final FNBack oCb) {
        FNSDK.trace("调用release");
        FNBack cb = new FNBack() {
            @Override
            public void onBack(int nCode, String sMsg, FNParam data) {
                // A null data is logged as the word null rather than being serialised with toJson.
                FNSDK.trace("release返回 " + nCode + ", " + sMsg + ", " + (data == null ? "null" : data.toJson()));
                if (oCb != null) oCb.onBack(nCode, sMsg, data);
            }
        };
        com.lanvelor.fnsdk.lib.sdk.FNSDK.release(oParam, cb);
    }

    public static String VERSION = "3.1.8.82.3";

    public static boolean isSupport(String apiName){
        boolean isSupport = com.lanvelor.fnsdk.lib.sdk.FNSDK.isSupport(apiName);
        FNSDK.trace(apiName + "方法是否支持：" + isSupport);
        return isSupport;
    }

    public static Object invoke(String sApi){
        return invoke(sApi, null, null);
    }

    public static Object invoke(String sApi, FNParam oParam){
        return invoke(sApi, oParam, null);
    }

    public static Object invoke(final String apiName, final FNParam oParam, final FNBack oCb){
        // Parameters are pretty-printed only when present; a null oParam logs just the API name.
        FNSDK.trace("调用" + apiName + (oParam == null ? "" : ", " + TextUtil.paramToPrettyString(oParam)));
        FNBack cb;
        // A wrapper is built only when the caller supplied a callback; otherwise the library
        // receives null and no result line is logged.
        if (oCb != null) {
            cb = new FNBack() {
                @Override
                public void onBack(int code, String msg, FNParam data) {
                    FNSDK.trace(apiName + "返回 " + code + ", " + msg + ", " + TextUtil.paramToPrettyString(data));
                    if (oCb != null) oCb.onBack(code, msg, data);
                }
            };
        } else {
            cb = null;
        }

        // The library's return value is passed back as-is and is not logged.
        return com.lanvelor.fnsdk.lib.sdk.FNSDK.invoke(apiName, oParam, cb);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        // Like the lifecycle forwarders below, this logs first and then calls the library's method
        // of the same name with the same arguments.
        FNSDK.trace("调用onActivityResult " + requestCode + ", " + resultCode + ", " + data);
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent oIntent){
        FNSDK.trace("调用onNewIntent " + oIntent);
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onNewIntent(oIntent);
    }

    public static void onResume() {
        FNSDK.trace("调用onResume");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onResume();
    }

    public static void onStart() {
        FNSDK.trace("调用onStart");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onStart();
    }

    public static void onRestart() {
        FNSDK.trace("调用onRestart");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onRestart();
    }

    public static void onPause() {
        FNSDK.trace("调用onPause");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onPause();
    }

    public static void onStop() {
        FNSDK.trace("调用onStop");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onStop();
    }

    public static void onDestroy() {
        FNSDK.trace("调用onDestroy");
        com.lanvelor.fnsdk.lib.sdk.FNSDK.onDestroy();
    }

    /**
     * The two getters forward without writing a trace line.
     */
    public static Activity getActivity() {
        return com.lanvelor.fnsdk.lib.sdk.FNSDK.getActivity();
    }

    public static Context getContext() {
        return com.lanvelor.fnsdk.lib.sdk.FNSDK.getContext();
    }

}
