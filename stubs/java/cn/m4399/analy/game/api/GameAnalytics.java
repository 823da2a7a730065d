// Stand-in for the game analytics SDK's setup: logs the configuration; nothing goes over the network.
package cn.m4399.analy.game.api;

import android.util.Log;

public class GameAnalytics {

    public static void config(GameAnalyticsConfig config) {
        Log.i("GameAnalytics", "config " + config);
    }
}
