/*
 * Shows the SDK splash layout, starts the activity named in `EXTRA_NEXT_ACTIVITY` with all
 * transitions suppressed, then finishes itself. In `onCreate` it inflates and styles the layout,
 * then locks orientation to the manifest entry of the launcher activity named in
 * `EXTRA_LAUNCHER_ACTIVITY`. `onResume` posts `launchNext` to the main looper. `launchNext`
 * forwards the launcher name and finishes the bridge in a `finally` block whether or not the start
 * worked. The Back key is swallowed, so only `launchNext` ends this screen.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvelor.fnsdk.core.SsjjFNSDK;

/**
 * 无动画的桥接 Activity。 显示闪屏布局，并启动 EXTRA_NEXT_ACTIVITY 指定的 Activity 后关闭自身。
 */
public class FNLaunchBridgeActivity extends Activity {

    private static final String TAG = "FNLaunchBridgeActivity";
    public static final String EXTRA_NEXT_ACTIVITY = "fn_next_activity";
    /**
     * Same key as `HookUtil.LAUNCHER_ACTIVITY_HOOK`, so the extra written by the proxy
     * instrumentation and `FNSplashActivity` is read here unchanged.
     */
    public static final String EXTRA_LAUNCHER_ACTIVITY = HookUtil.LAUNCHER_ACTIVITY_HOOK;
    private FrameLayout splashLayout;
    private ImageView splashImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getId("fn_activity_splash", "layout"));

        initView();

        String hookedActivity = getIntent().getStringExtra(EXTRA_LAUNCHER_ACTIVITY);
        // 从原始 launcher activity 的声明继承方向
        lockOrientationFromActivityInManifest(hookedActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UI 层面延后启动，在 Activity resume 后再跳转
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                launchNext();
            }
        });
    }

    private void launchNext() {
        String next = null;
        try {
            next = getIntent().getStringExtra(EXTRA_NEXT_ACTIVITY);
            // A null or empty target starts nothing: the bridge finishes with no exit animation.
            // The `return` still runs the `finally` block below.
            if (next == null || next.length() == 0) {
                Log.w(TAG, "EXTRA_NEXT_ACTIVITY is empty");
                finish();
                overridePendingTransition(0, 0);
                return;
            }

            Intent newIntent = new Intent();
            // 透传 hooked launcher activity name
            String launcherName = getIntent().getStringExtra(EXTRA_LAUNCHER_ACTIVITY);
            if (launcherName != null && launcherName.length() > 0) {
                // Forwarded only when non-empty, so the next activity receives the same launcher
                // name this bridge was given.
                newIntent.putExtra(EXTRA_LAUNCHER_ACTIVITY, launcherName);
            }
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // An unknown class name throws `ClassNotFoundException`. It is caught below, only
            // logged, and the bridge still finishes.
            newIntent.setClass(this, Class.forName(next));

            startActivity(newIntent);
            overridePendingTransition(0, 0);

        } catch (Throwable t) {
            Log.e(TAG, "launchNext failed, next=" + next + ", err=" + t.getMessage());
        } finally {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Throwable ignored) {
            }
        }
    }

    private void initView() {
        splashLayout = findViewById(getId("fn_splash_layout", "id"));
        splashImageView = findViewById(getId("fn_splash_image", "id"));

        // Only landscape and portrait are handled. Any other configuration value keeps whatever
        // background and image the layout itself declares.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {  // 横屏
            if (FNConfigHaoYouKB.nativeSplashStyle == 0) {
                splashLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                splashImageView.setImageResource(getId("fn_splash_land", "drawable"));

            } else {
                splashLayout.setBackgroundColor(Color.parseColor("#000000"));
                splashImageView.setImageResource(getId("fn_splash_land_dark", "drawable"));
            }

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            if (FNConfigHaoYouKB.nativeSplashStyle == 0) {
                splashLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                splashLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
            // Portrait uses one image for both styles; only the background color follows
            // `nativeSplashStyle`.
            splashImageView.setImageResource(getId("fn_splash_port", "drawable"));
        }

        // From API 28 the short-edge cutout mode lets the splash extend into the display cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        // Immersive sticky full screen: status and navigation bars are hidden, and the layout is
        // sized as if they were absent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        SsjjFNSDK.getInstance().invoke(this, "adaptCutout", null, null);
    }

    /**
     * 根据 AndroidManifest 中真正的 launcher activity 声明自动继承方向 通过 getPackageManager().getActivityInfo() 系统查询
     */
    private void lockOrientationFromActivityInManifest(String activityClassName) {
        // With no launcher name, the bridge keeps the orientation its own manifest entry gives.
        if (activityClassName == null || activityClassName.length() == 0) {
            return;
        }
        try {
            PackageManager pm = getPackageManager();
            ComponentName cn =
                    new ComponentName(getPackageName(), activityClassName);
            // Looks up the launcher's manifest entry in this package. A missing entry throws
            // `NameNotFoundException`, which the catch ignores.
            ActivityInfo ai = pm.getActivityInfo(cn, PackageManager.GET_META_DATA);
            // `UNSPECIFIED` is left alone. Any declared value, for example `sensorLandscape`, is
            // copied, so the bridge shows in the same orientation as the game's launcher.
            if (ai != null && ai.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                setRequestedOrientation(ai.screenOrientation);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * `getIdentifier` returns 0 when no resource of that name and type exists in the app package.
     */
    private int getId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the handoff cannot be cancelled by the user.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
