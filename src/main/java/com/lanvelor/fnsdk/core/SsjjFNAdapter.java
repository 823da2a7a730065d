package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

/**
 * A platform's adapter, created by SsjjFNSDK.init as com.lanvelor.fnsdk.platform.FNAdapter<name>.
 * The activity life-cycle methods do nothing here. An adapter that does not override
 * showPlatformExitDialog has no exit dialog of its own, and the game shows its own.
 */
public abstract class SsjjFNAdapter {

    public abstract boolean isSurportFunc(String func);

    public abstract void init(Activity activity, SsjjFNInitListener listener);

    public abstract void setUserListener(SsjjFNUserListener listener);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void switchUser(Activity activity);

    public abstract void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener);

    public abstract void logLoginFinish(String uid);

    public abstract void logSelectServer(String roleLevel, String userName, String serverId);

    public abstract void logCreateRole(String roleId, String roleName, String serverId, String serverName);

    public abstract void logRoleLevel(String roleLevel, String serverId);

    public abstract void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName);

    public abstract void exit(SsjjFNExitListener listener);

    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
    }

    /**
     * Runs a function that isSurportFunc lists; true when it was handled.
     */
    public abstract boolean invoke(Activity activity, String func, SsjjFNParams in, SsjjFNListener listener);

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * True when func equals one of names.
     */
    protected static boolean isIn(String func, String... names) {
        for (String name : names) {
            if (name.equals(func)) {
                return true;
            }
        }
        return false;
    }
}
