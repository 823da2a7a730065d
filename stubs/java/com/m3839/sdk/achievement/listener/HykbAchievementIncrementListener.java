// Stand-in for the Hykb achievement SDK's increment listener.
package com.m3839.sdk.achievement.listener;

public interface HykbAchievementIncrementListener {

    void onSucceed();

    void onFailed(int code, String message);
}
