package com.lanvelor.fnsdk.core;

import android.util.Log;

/**
 * Framework log, tag "fnsdk". A null message is logged as "null".
 */
public class LogUtil {

    private static final String TAG = "fnsdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void exceptionLog(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
