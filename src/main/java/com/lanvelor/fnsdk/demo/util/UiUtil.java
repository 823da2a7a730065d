/*
 * Screen helpers that read and request orientation, convert dp to pixels, and build a solid
 * drawable with separately rounded corners.
 */
package com.lanvelor.fnsdk.demo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class UiUtil {
    public static boolean isLandscape(Context context) {
        if (context != null) {
            Configuration cfg = context.getResources().getConfiguration();
            return cfg.orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            // A null context counts as landscape.
            return true;
        }
    }

    public static void setLandscape(Activity activity, boolean isLandscape) {
        // Only a requested orientation of exactly landscape counts as landscape here. From any
        // other setting, asking for portrait changes nothing.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (!isLandscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置为竖屏
            }
        } else {
            if (isLandscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 设置为横屏
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Drawable createRoundDrawable(Context context, int color,
                                               float radiusTopLeftDp, float radiusTopRightDp,
                                               float radiusBottomRightDp, float radiusBottomLeftDp) {
        // GradientDrawable takes two radii, x then y, for each corner in the order top-left,
        // top-right, bottom-right, bottom-left, so each dp value appears twice.
        float[] rs = new float[]{
                radiusTopLeftDp, radiusTopLeftDp, radiusTopRightDp, radiusTopRightDp,
                radiusBottomRightDp, radiusBottomRightDp, radiusBottomLeftDp, radiusBottomLeftDp
        };
        for (int i = 0; i < rs.length; i++) {
            // Each radius is converted in place, so the drawable gets whole-pixel radii.
            rs[i] = dp2px(context, rs[i]);
        }

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadii(rs);
        return bg;
    }
}
