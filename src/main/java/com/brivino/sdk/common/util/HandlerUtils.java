/*
 * Callers in the common package use this, and it forwards the runnable unchanged.
 */
package com.brivino.sdk.common.util;

/**
 * Same main-thread posting as com.brivino.sdk.core.util.HandlerUtils.
 */
public class HandlerUtils {

    public static void runOnMainThread(Runnable runnable) {
        com.brivino.sdk.core.util.HandlerUtils.runOnMainThread(runnable);
    }
}
