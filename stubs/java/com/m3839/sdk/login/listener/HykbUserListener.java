// Stand-in for the Hykb sign-in SDK's user listener: sign-in, failure and account switch results.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener {

    void onLoginSucceed(HykbUser user);

    void onLoginFailed(int code, String msg);

    void onSwitchUser(HykbUser user);
}
