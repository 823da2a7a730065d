package com.brivino.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具
 */
public class HandlerUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Always posts, so the runnable runs later on the main looper even when called from it.
     */
    public static void runOnMainThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
