/*
 * Singleton wrapper over one private SharedPreferences file that stores every value as a string
 * and converts it back on read.
 */
package com.lanvelor.fnsdk.demo.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取/写入 SharePreference；值以字符串保存，读出时按默认值的类型转换
 */
public class SPManager {
    private static final String SP_NAME = "fnsdk_demo";
    private static final SPManager mInstance = new SPManager();

    public static SPManager getInstance() {
        return mInstance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T getFromSp(Context context, String key, T defVal) {
        // A key that was never saved, or was removed, returns defVal.
        String val = getSp(context).getString(key, null);
        if (val == null) {
            return defVal;
        }
        // Text that fails to parse, such as abc against an Integer default, falls to the catch and
        // yields defVal.
        try {
            if (defVal instanceof Integer) {
                return (T) Integer.valueOf(val);
            } else if (defVal instanceof Boolean) {
                // Boolean.valueOf never throws; any text other than true, case ignored, gives
                // false.
                return (T) Boolean.valueOf(val);
            } else if (defVal instanceof Long) {
                return (T) Long.valueOf(val);
            }
            // Any other default type, String included, gets the stored text as is.
            return (T) val;
        } catch (Exception e) {
            return defVal;
        }
    }

    public <T> void saveToSp(Context context, String key, T val) {
        // A null val goes in as a null string, which SharedPreferences treats as removing the key;
        // apply writes to disk in the background.
        getSp(context).edit().putString(key, val == null ? null : String.valueOf(val)).apply();
    }
}
