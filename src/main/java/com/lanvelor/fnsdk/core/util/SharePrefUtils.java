package com.lanvelor.fnsdk.core.util;

import android.content.Context;

public class SharePrefUtils {

    /**
     * Reads a boolean from the SharedPreferences file spName; a null context gives def.
     */
    public static boolean getBooleanParam(Context context, String spName, String key, boolean def) {
        if (context == null) {
            return def;
        }
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, def);
    }
}
