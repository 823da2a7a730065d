// Stand-in for the Hykb sign-in SDK: signs in one local test user kept in SharedPreferences, no server.
package com.m3839.sdk.login;

import android.app.Activity;
import android.util.Log;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

/**
 * One local test user is signed in from SharedPreferences, with no sign-in screen or server,
 * unlike the SDK.
 */
public class HykbLogin {

    private static HykbUserListener sUserListener;
    private static boolean sDebug;
    private static int sNextFailCode;
    private static String sNextFailMsg;

    /** A test's own call: the next login answers this failure, as the SDK's screen does when it is cancelled (2003) or fails. */
    public static void failNextLogin(int code, String msg) {
        sNextFailCode = code;
        sNextFailMsg = msg;
    }

    public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener) {
        HykbStub.attach(activity);
        listener.onSucceed();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setUserListener(HykbUserListener listener) {
        sUserListener = listener;
    }

    public static HykbUser getUser() {
        return HykbStub.user();
    }

    /**
     * No sign-in screen is shown: the kept test user is signed in at once, unless failNextLogin
     * has armed a failure. An armed failure is kept until a user listener is set.
     */
    public static void login(Activity activity) {
        if (sNextFailCode != 0 && sUserListener != null) {
            int code = sNextFailCode;
            sNextFailCode = 0;
            sUserListener.onLoginFailed(code, sNextFailMsg);
            return;
        }
        HykbUser user = HykbStub.signIn(false);
        if (sDebug) {
            Log.d("HykbLogin", "login " + user);
        }
        if (sUserListener != null) {
            sUserListener.onLoginSucceed(user);
        }
    }

    public static void logout(Activity activity) {
        HykbStub.signOut();
    }

    public static void switchAccount(Activity activity) {
        HykbUser user = HykbStub.signIn(true);
        if (sDebug) {
            Log.d("HykbLogin", "switchAccount " + user);
        }
        if (sUserListener != null) {
            sUserListener.onSwitchUser(user);
        }
    }

    public static void releaseSDK() {
        sUserListener = null;
    }
}
