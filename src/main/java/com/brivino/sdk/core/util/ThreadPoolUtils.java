/*
 * Runs tasks on one shared cached pool, which starts threads as needed and reuses idle ones, so a
 * task does not wait for others to finish.
 */
package com.brivino.sdk.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池，所有网络请求在此执行
 */
public class ThreadPoolUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
