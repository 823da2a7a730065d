/*
 * Single callback that receives the result of an update check as an int code.
 */
package com.brivino.sdk.update.listener;

/**
 * 更新检测结果回调，例如弹窗取消时的 120001 或 120002
 */
public interface GtsUpdateListener {
    void onResult(int code);
}
