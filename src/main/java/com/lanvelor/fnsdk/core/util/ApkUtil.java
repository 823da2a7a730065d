/*
 * Reads the app's display label from its ApplicationInfo through the package manager and returns
 * it as text.
 */
package com.lanvelor.fnsdk.core.util;

import android.content.Context;

public class ApkUtil {

    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
