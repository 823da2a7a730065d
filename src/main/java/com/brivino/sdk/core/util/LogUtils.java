/*
 * Thin wrappers over android.util.Log that pass String.valueOf(msg), so a null message is logged
 * as the text "null".
 */
package com.brivino.sdk.core.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
