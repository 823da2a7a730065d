/*
 * Wraps the caller's listener for storage on DlcManager; the handlers null-check both the holder
 * and the listener before calling.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.dlc.listener.GtsUserConfigListener;

/**
 * 持有用户配置请求的回调
 */
public final class UserConfigCallbackHolder {
    public final GtsUserConfigListener listener;

    public UserConfigCallbackHolder(GtsUserConfigListener listener) {
        this.listener = listener;
    }
}
