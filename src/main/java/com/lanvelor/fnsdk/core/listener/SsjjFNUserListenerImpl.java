/*
 * The five SsjjFNUserListener events are mapped onto one SsjjFNListener through back, which holds
 * the null check. Login, switch and logout send CODE_SUCC, failure sends CODE_FAIL with the
 * platform's message, and cancel sends CODE_CANCEL with a fixed text. toParams builds the data
 * only for the two events that carry a user.
 */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

/**
 * Passes user results on as framework codes. A success carries the function name as msg and, for
 * login and switch, the user's uid, name and ext. A null listener drops them.
 */
public class SsjjFNUserListenerImpl implements SsjjFNUserListener {

    private final SsjjFNListener mListener;

    public SsjjFNUserListenerImpl(SsjjFNListener listener) {
        mListener = listener;
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        back(SsjjFNSDK.CODE_SUCC, SsjjFNTag.FUNC_login, toParams(user));
    }

    @Override
    public void onLoginFailed(String msg) {
        // The platform's failure message becomes msg unchanged, and no data is sent.
        back(SsjjFNSDK.CODE_FAIL, msg, null);
    }

    @Override
    public void onLoginCancel() {
        back(SsjjFNSDK.CODE_CANCEL, "取消登录", null);
    }

    @Override
    public void onSwitchUser(SsjjFNUser user) {
        back(SsjjFNSDK.CODE_SUCC, SsjjFNTag.FUNC_switchUser, toParams(user));
    }

    @Override
    public void onLogout() {
        // Logout sends null data, unlike login and switch, so a listener handling all three must
        // check data before reading it.
        back(SsjjFNSDK.CODE_SUCC, SsjjFNTag.FUNC_logout, null);
    }

    private void back(int code, String msg, SsjjFNParams data) {
        if (mListener != null) mListener.onCallback(code, msg, data);
    }

    /**
     * A null user still yields an empty, non-null params object, so login and switch successes
     * always carry data, though it may lack uid, name and ext.
     */
    private static SsjjFNParams toParams(SsjjFNUser user) {
        SsjjFNParams params = new SsjjFNParams();
        if (user != null) {
            params.put("uid", user.uid);
            params.put("name", user.name);
            params.put("ext", user.ext);
        }
        return params;
    }
}
