package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
    /**
     * The player chose to leave the game.
     */
    void onExit();
}
