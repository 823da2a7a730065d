/*
 * Shows the SDK splash screen for `SPLASH_DISPLAY_LENGTH` ms, then hands off through
 * `FNLaunchBridgeActivity`. It reads the extras the proxy instrumentation put on the launch
 * intent: the original launcher class name and whether the privacy-policy flow applies. When the
 * delay ends, the next target is the policy activity if the policy flag is set and the stored
 * consent flag is still false; otherwise it is the original launcher. Both names go to the bridge,
 * and the splash finishes. Styling and orientation locking match the bridge, so the two screens
 * look the same during the handoff.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.util.SharePrefUtils;

public class FNSplashActivity extends Activity {

    /**
     * Delay in milliseconds between `onCreate` and the handoff to the bridge.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 2000;

    private static final String TAG = "FNSplashActivity";
    private FrameLayout splashLayout;
    private ImageView splashImageView;
    private static final int SPLASH_REQUEST_CODE = 4399;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "FNSplashActivity onCreate started");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getId("fn_activity_splash", "layout"));
        initView();

        // 记录 Intent 中的所有 extras
        Log.i(TAG, "Intent extras: " + getIntent().getExtras());

        // True only when `ProxyInstrumentation` found the policy activity declared and consent not
        // yet stored; an absent extra reads as false.
        boolean isPolicyHook = getIntent().getBooleanExtra(HookUtil.POLICY_ACTIVITY_HOOK, false);
        String hookedActivity = getIntent().getStringExtra(HookUtil.LAUNCHER_ACTIVITY_HOOK);
        // Only logged; the choice of next target below does not use it.
        String policyActivityName = getIntent().getStringExtra("policy_activity_name");

        Log.i(TAG, "isPolicyHook: " + isPolicyHook);
        Log.i(TAG, "hookedActivity: " + hookedActivity);
        Log.i(TAG, "policyActivityName: " + policyActivityName);

        // 从原始启动 Activity 继承屏幕方向
        lockOrientationFromActivityInManifest(hookedActivity);

        // 桥接跳转：延迟后打开无动画的桥接 Activity，由它启动目标 Activity
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // `new Handler()` in `onCreate` binds to the main thread's looper, so this
                // runnable runs on the UI thread 2000 ms later.
                Log.i(TAG, "Starting to launch next activity");
                try {
                    String launcherName = getIntent().getStringExtra(HookUtil.LAUNCHER_ACTIVITY_HOOK);
                    // The consent flag is read when the runnable fires, not in `onCreate`, so
                    // consent stored during the delay is seen here.
                    boolean hasShowPer = SharePrefUtils.getBooleanParam(FNSplashActivity.this, "fn_sp_permission", "fn_has_show_per_dialog", false);

                    String nextTarget = launcherName;
                    // Example: `isPolicyHook` true and `hasShowPer` false gives next =
                    // `POLICY_ACTIVITY_NAME`. Any other combination keeps the launcher name. A
                    // null launcher name then reaches the bridge, which logs it and opens nothing.
                    if (isPolicyHook) {
                        if (!hasShowPer) {
                            nextTarget = HookUtil.POLICY_ACTIVITY_NAME;
                        }
                    }

                    Log.i(TAG, "Launching bridge, next=" + nextTarget + ", launcher=" + launcherName);

                    // The original launcher name is passed separately from the next target, so the
                    // bridge can forward it even when the next screen is the policy activity.
                    Intent intent = new Intent(FNSplashActivity.this, FNLaunchBridgeActivity.class);
                    intent.putExtra(FNLaunchBridgeActivity.EXTRA_NEXT_ACTIVITY, nextTarget);
                    intent.putExtra(FNLaunchBridgeActivity.EXTRA_LAUNCHER_ACTIVITY, launcherName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    // `finish` is reached only after `startActivity` succeeds. Each
                    // `overridePendingTransition(0, 0)` suppresses the animation of the call just
                    // before it.
                    finish();
                    overridePendingTransition(0, 0);
                } catch (Throwable e) {
                    // On failure the splash is not finished and stays on screen; the error is only
                    // logged.
                    Log.e(TAG, "Error launching activity: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);

    }


    private void initView() {
        splashLayout = findViewById(getId("fn_splash_layout", "id"));
        splashImageView = findViewById(getId("fn_splash_image", "id"));

        // Same orientation and style choice as `FNLaunchBridgeActivity.initView`; only landscape
        // and portrait change the layout.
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
            splashImageView.setImageResource(getId("fn_splash_port", "drawable"));
        }

        // From API 28 the splash may draw into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        // Immersive sticky full screen hides both system bars for the whole splash.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        SsjjFNSDK.getInstance().invoke(this, "adaptCutout", null, null);

    }

    private int getId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }


    /**
     * 根据 AndroidManifest 中真正的 launcher activity 声明自动继承方向 通过 getPackageManager().getActivityInfo() 系统查询
     */
    private void lockOrientationFromActivityInManifest(String activityClassName) {
        // `TextUtils.isEmpty` treats null and "" alike; either keeps this activity's own manifest
        // orientation.
        if (TextUtils.isEmpty(activityClassName)) {
            return;
        }
        try {
            PackageManager pm = getPackageManager();
            ComponentName cn = new ComponentName(getPackageName(), activityClassName);
            ActivityInfo ai = pm.getActivityInfo(cn, PackageManager.GET_META_DATA);
            // An unspecified launcher orientation is left alone; any other declared value is
            // requested for the splash too.
            if (ai != null && ai.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                setRequestedOrientation(ai.screenOrientation);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the delay cannot be cut short; the splash ends only through the
        // delayed runnable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The SDK is asked first, so `invoke` is skipped when it reports no support for this
        // function name.
        if (SsjjFNSDK.getInstance().isSurportFunc("onAttachedToWindow")) {
            SsjjFNSDK.getInstance().invoke(this, "onAttachedToWindow", null, null);
        }
    }

}
