/*
 * Gets the unread flag, or a network, JSON or business failure.
 */
package com.brivino.sdk.billboard.listener;

/**
 * 公告未读状态回调
 */
public interface GtsBillboardMsgListener {
    void onSucceed(boolean unread);

    void onFailed(int code, String msg);
}
