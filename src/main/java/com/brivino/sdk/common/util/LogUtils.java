/*
 * Only info level is offered here; tag and message pass through unchanged.
 */
package com.brivino.sdk.common.util;

/**
 * Same log as com.brivino.sdk.core.util.LogUtils.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        com.brivino.sdk.core.util.LogUtils.i(tag, msg);
    }
}
