package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * FN ids from the static String fields of com.lanvelor.fnsdk.platform.FNConfig (read on every
 * call, empty when the class or field is absent) and the FN channel from the manifest meta-data
 * com.lanvelor.fnsdk.CHANNEL.
 */
public class FNInfo {

    public static final String CONFIG_CLASS = "com.lanvelor.fnsdk.platform.FNConfig";
    public static final String META_CHANNEL = "com.lanvelor.fnsdk.CHANNEL";

    public static String getFNGid() {
        return getConfig("fn_gameId");
    }

    public static String getRawFNPid() {
        return getConfig("fn_platformId");
    }

    public static String getFNPTag() {
        return getConfig("fn_platformTag");
    }

    /**
     * Null when there is no context yet or the meta-data is absent.
     */
    public static String getFNChannel() {
        Context context = SsjjFNSDK.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_CHANNEL);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The getPlatformInfo values by key: fngid, fnpid, fnpidraw, fnptag, fnptagraw, channelFN.
     * Any other key gives "".
     */
    public static String getValue(String key) {
        String value = null;
        if ("fngid".equals(key)) {
            value = getFNGid();
        } else if ("fnpid".equals(key) || "fnpidraw".equals(key)) {
            value = getRawFNPid();
        } else if ("fnptag".equals(key) || "fnptagraw".equals(key)) {
            value = getFNPTag();
        } else if ("channelFN".equals(key)) {
            value = getFNChannel();
        }
        return value == null ? "" : value;
    }

    private static String getConfig(String field) {
        try {
            Object value = Class.forName(CONFIG_CLASS).getField(field).get(null);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
