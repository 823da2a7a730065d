/*
 * Static helpers that look up installed packages by name and open a link in another app. Package
 * lookups treat NameNotFoundException as absence, so they return 0 or false instead of throwing.
 */
package com.brivino.sdk.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * 应用信息和跳转工具
 */
public class AppUtils {

    /**
     * The installed version code of a package, or 0 when it is not installed.
     */
    public static long getVersionCodeByPackageName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // From Android P the long version code is used, which includes the major part; older
            // releases only have the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Only tests whether the package exists; flag 0 asks for no extra package details.
     */
    public static boolean hasInstallPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static long getAppVersionCode(Context context) {
        return getVersionCodeByPackageName(context, context.getPackageName());
    }

    /**
     * Opens the link with whatever app handles it; a link nothing handles is only logged.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other exception still reaches the
            // caller.
            LogUtils.e("AppUtils", "openUrl failed: " + url);
        }
    }
}
