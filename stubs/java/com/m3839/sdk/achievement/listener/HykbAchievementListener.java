// Stand-in for the Hykb achievement SDK's progress listener.
package com.m3839.sdk.achievement.listener;

import com.m3839.sdk.achievement.bean.HykbAchievementInfo;

import java.util.List;

public interface HykbAchievementListener {

    void onAchievementIncremented(HykbAchievementInfo info);

    void onAchievementCompleted(List<HykbAchievementInfo> list);
}
