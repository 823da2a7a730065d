/*
 * Reads and writes strings in one private SharedPreferences file named gts_sdk. Each call opens
 * that file through the given context, so any context of the app sees the same values.
 */
package com.brivino.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具
 */
public class PreferencesUtils {

    private static final String NAME = "gts_sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getString that follows already sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}
