/*
 * Implemented by BillboardDialog, whose onClose dismisses it; CloseRunnable calls it.
 */
package com.brivino.sdk.billboard;

/**
 * 公告页面的宿主回调
 */
public interface BillboardCallback {
    void onClose();
}
