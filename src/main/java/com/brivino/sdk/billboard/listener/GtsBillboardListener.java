/*
 * Given to openBillboard; onFailed comes when the billboard is not enabled.
 */
package com.brivino.sdk.billboard.listener;

/**
 * 公告回调：onClose 在公告关闭后回调
 */
public interface GtsBillboardListener {
    void onClose();

    void onFailed(int code, String msg);
}
