// Stand-in for the Hykb achievement SDK: steps kept per user and achievement in SharedPreferences, targets from the data file.
package com.m3839.sdk.achievement;

import android.app.Activity;
import android.content.SharedPreferences;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.achievement.bean.HykbAchievementInfo;
import com.m3839.sdk.achievement.listener.HykbAchievementIncrementListener;
import com.m3839.sdk.achievement.listener.HykbAchievementInitListener;
import com.m3839.sdk.achievement.listener.HykbAchievementListener;

import java.util.Collections;

/**
 * Achievement steps are kept only on this device, per signed-in user id, and every listener is
 * answered at once on the calling thread. The SDK, unlike this stub, reports progress through its
 * own service.
 */
public class HykbAchievement {

    public static final int CODE_UNKNOWN_ACHIEVEMENT = 5001;

    private static HykbAchievementListener sListener;

    /**
     * The gameId is ignored here and onSucceed is called at once, whereas the SDK uses the game id
     * to start its service.
     */
    public static void init(Activity activity, String gameId, HykbAchievementInitListener listener) {
        HykbStub.attach(activity);
        listener.onSucceed();
    }

    public static void setListener(HykbAchievementListener listener) {
        sListener = listener;
    }

    public static void releaseSDK() {
        sListener = null;
    }

    public static void openAchievementPanel(Activity activity) {
        HykbStub.showScreen(activity, "achievement panel", null);
    }

    /** Adds step to the achievement, up to its target; reports the new step, and completion when the target is reached. */
    public static void increment(Activity activity, String achievementId, int step, HykbAchievementIncrementListener listener) {
        int target = HykbStub.data().optJSONObject("achievements").optInt(achievementId);
        if (target <= 0) {
            listener.onFailed(CODE_UNKNOWN_ACHIEVEMENT, "unknown achievement " + achievementId);
            return;
        }
        SharedPreferences prefs = HykbStub.prefs();
        String key = "achievement_" + HykbStub.userId() + "_" + achievementId;
        int before = prefs.getInt(key, 0);
        int now = Math.min(before + step, target);
        prefs.edit().putInt(key, now).commit();
        listener.onSucceed();
        if (sListener != null) {
            HykbAchievementInfo info = new HykbAchievementInfo(achievementId, now);
            sListener.onAchievementIncremented(info);
            if (before < target && now == target) {
                sListener.onAchievementCompleted(Collections.singletonList(info));
            }
        }
    }
}
