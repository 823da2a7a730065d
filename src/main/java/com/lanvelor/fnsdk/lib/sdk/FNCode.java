package com.lanvelor.fnsdk.lib.sdk;

import com.lanvelor.fnsdk.core.SsjjFNSDK;

/**
 * Codes an FNBack receives. The framework's success 0 arrives as SUCC and its failure 1 as FAIL;
 * every other code arrives unchanged.
 */
public class FNCode {

    public static final int SUCC = 1;
    public static final int FAIL = 0;
    public static final int CANCEL = SsjjFNSDK.CODE_CANCEL;
    /**
     * showExitDialog: the platform has no exit dialog, so the game shows its own.
     */
    public static final int EXIT_GAME_DIALOG = SsjjFNSDK.CODE_EXIT_GAME_DIALOG;

    public static boolean isSucc(int code) {
        return code == SUCC;
    }

    static int fromSsjj(int code) {
        if (code == SsjjFNSDK.CODE_SUCC) return SUCC;
        if (code == SsjjFNSDK.CODE_FAIL) return FAIL;
        return code;
    }
}
