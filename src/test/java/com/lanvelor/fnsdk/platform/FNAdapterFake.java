package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

// Test adapter (meta-data ADAPTER "Fake"): login answers as loginResult says, echo_adapter echoes.
public class FNAdapterFake extends SsjjFNAdapter {
    public static int loginResult;
    private SsjjFNUserListener mUser;

    FNAdapterFake() {
    }

    @Override
    public boolean isSurportFunc(String func) {
        return isIn(func, SsjjFNTag.FUNC_logout, "echo_adapter");
    }

    @Override
    public void init(Activity activity, SsjjFNInitListener listener) {
        listener.onSucceed();
    }

    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        mUser = listener;
    }

    @Override
    public void login(Activity activity) {
        if (loginResult == 0) {
            SsjjFNUser user = new SsjjFNUser();
            user.uid = "u1";
            user.name = "n1";
            user.ext = "{}";
            mUser.onLoginSucceed(user);
        } else if (loginResult == 1) {
            mUser.onLoginFailed("bad");
        } else {
            mUser.onLoginCancel();
        }
    }

    @Override
    public void logout(Activity activity) {
        mUser.onLogout();
    }

    @Override
    public void switchUser(Activity activity) {
    }

    @Override
    public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener) {
    }

    @Override
    public void logLoginFinish(String uid) {
    }

    @Override
    public void logSelectServer(String roleLevel, String userName, String serverId) {
    }

    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
    }

    @Override
    public void logRoleLevel(String roleLevel, String serverId) {
    }

    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
    }

    @Override
    public void exit(SsjjFNExitListener listener) {
        listener.onCompleted();
    }

    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
        listener.onExit();
    }

    @Override
    public boolean invoke(Activity activity, String func, SsjjFNParams in, SsjjFNListener listener) {
        SsjjFNParams out = new SsjjFNParams();
        out.put("text", in.get("text"));
        out.putObj("obj", in.getObj("obj"));
        listener.onCallback(0, func, out);
        return true;
    }
}
