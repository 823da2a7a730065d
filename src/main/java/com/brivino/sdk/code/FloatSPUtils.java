/*
 * Singleton over shared preferences: saveCodeDialogPoint writes "1" under code_dialog_point in the
 * SDK context, so GtsCore.options must be set before it is called.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.util.PreferencesUtils;

/**
 * 弹窗消息点的本地记录
 */
public final class FloatSPUtils {

    private static final FloatSPUtils INSTANCE = new FloatSPUtils();

    public static FloatSPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 记录消息点已被点掉
     */
    public void saveCodeDialogPoint() {
        PreferencesUtils.saveString(GtsCore.options.getContext(), "code_dialog_point", "1");
    }
}
