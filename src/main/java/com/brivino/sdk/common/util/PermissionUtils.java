/*
 * Two static helpers: one opens this app's system details page, and the other tells whether
 * reading images is currently allowed.
 */
package com.brivino.sdk.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 权限工具
 */
public class PermissionUtils {

    public static void openSettingsForAppInfo(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws, since there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reading images needs READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before; below
     * Android 6 it is granted at install.
     */
    public static boolean hasImagePermission(Context context) {
        // checkSelfPermission exists only from API 23, so this early return keeps older devices
        // away from it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // For example, API 33 checks READ_MEDIA_IMAGES and API 29 checks READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
