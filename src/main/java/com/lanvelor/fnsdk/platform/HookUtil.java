/*
 * Replaces the app's `Instrumentation` through reflection, so that creating the launcher activity
 * can be redirected to the SDK splash or privacy-policy screen. `hookLaunchActivity` reads
 * `ContextImpl.mMainThread` from the base context, wraps `ActivityThread.mInstrumentation` in
 * `ProxyInstrumentation`, and writes the wrapper back. From then on every activity instantiation
 * passes through `newActivity`. It must run before the launcher activity is created, which is why
 * the application calls it from `attachBaseContext`. `newActivity` acts only on `MAIN` +
 * `LAUNCHER` intents: it tags them with the original class name and a policy flag and may
 * instantiate another class; all other activities go to the wrapped instance unchanged. The
 * reflective helpers print and swallow most reflection failures and return null.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lanvelor.fnsdk.core.support.v4.app.ActivityCompat;
import com.lanvelor.fnsdk.core.util.SharePrefUtils;

import java.lang.reflect.Field;

public class HookUtil {

    private static final String TAG = "HookUtil";
    // 原始启动Activity的标记
    public static final String LAUNCHER_ACTIVITY_HOOK = "launcher_activity_hook";
    // 是否走隐私协议流程
    public static final String POLICY_ACTIVITY_HOOK = "policy_activity_hook";
    // SDK的启动页面
    public static final String SPLASH_ACTIVITY_NAME = "com.lanvelor.fnsdk.platform.FNSplashActivity";
    // 隐私协议页面
    public static final String POLICY_ACTIVITY_NAME = "com.lanvelor.fnsdk.tool.privacy_policy.FNPolicyActivity";

    // 检查Activity是否存在的方法
    private static boolean isActivityExist(PackageManager packageManager, String packageName, String activityName) {
        // Any activity declared in this package's manifest gives true. An unknown name throws
        // `NameNotFoundException` and gives false; other exceptions are not caught here.
        try {
            ComponentName componentName = new ComponentName(packageName, activityName);
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return activityInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Activity not found: " + activityName);
            return false;
        }
    }


    /**
     * Reads an instance field by class name. Null is returned both on reflection errors and when
     * the field holds null, so callers cannot tell the two apart.
     */
    private static Object getField(String className, String name, Object instance) {
        Field field = null;
        try {
            field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the class-name form but with the `Class` given. A wrong instance type throws
     * `IllegalArgumentException`, which this method does not catch.
     */
    private static Object getField(Class clzz, String name, Object instance) {
        Field field = null;
        try {
            field = clzz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a static field; the argument passed to `field.get` is ignored for static fields.
     */
    private static Object getField(String className, String name) {
        Field field = null;
        try {
            Class clzz = Class.forName(className);
            field = clzz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(clzz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the accessible `Field` itself, so the caller can read it from any instance; null
     * when the field is absent.
     */
    private static Field getField(Class clzz, String name) {
        Field field = null;
        try {
            field = clzz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On a missing field or access error the target keeps its old value and only a stack trace is
     * printed.
     */
    private static void setField(Class clazz, Object target, String name, Object value) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void hookLaunchActivity(Context base) {
        try {
            // `base` must be a `ContextImpl`. Otherwise the read throws
            // `IllegalArgumentException`, and the catch below leaves the hook uninstalled.
            Object activityThread = getField(Class.forName("android.app.ContextImpl"), "mMainThread", base);
            final String instrumentationName = "mInstrumentation";
            // The current instrumentation is read first, wrapped, and then written back in its
            // place. If the field lookup returns null, `.get` throws `NullPointerException` and
            // nothing is replaced.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // Instrumentation --> ProxyInstrumentation
            setField(activityThreadClass, activityThread, instrumentationName, new ProxyInstrumentation((Instrumentation) getField(activityThreadClass, instrumentationName).get(activityThread),
                    base.getPackageManager(), base.getPackageName(), base));

        } catch (Exception e) {
            // Any failure leaves the original `Instrumentation` in place, so the app launches its
            // own launcher activity with no redirect.
            e.printStackTrace();
        }
    }


    /**
     * 仅查找 ActivityCompat.requestPermissions 方法，不做替换
     */
    public static void hookRequestPermission() {
        // The looked-up `Method` is discarded. The only visible effect is a printed stack trace
        // when the class or method is absent.
        try {
            Class clazz = Class.forName("android.support.v4.app.ActivityCompat");
            clazz.getDeclaredMethod("requestPermissions", Activity.class, String[].class, int.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only `newActivity` is overridden and delegated. Every other `Instrumentation` method runs
     * the base-class implementation the proxy inherits, not the wrapped instance's.
     */
    private static class ProxyInstrumentation extends Instrumentation {

        private Instrumentation instrumentation;
        private PackageManager packageManager;
        private String packageName;
        // The proxy is never init'ed by the system, so getContext() stays null; the consent flag is read from base.
        private Context context;

        public ProxyInstrumentation(Instrumentation instrumentation, PackageManager packageManager, String packageName, Context context) {
            this.instrumentation = instrumentation;
            this.packageManager = packageManager;
            this.packageName = packageName;
            this.context = context;
        }

        /**
         * 回调在 Application.attachBaseContext() 之后，Activity.attach() 之前
         *
         * @return 要启动的Activity对象
         */
        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
            // An empty name means the requested `className` is created unchanged.
            String intentName = "";

            String action = intent.getAction();
            // Both an action and a category set are required; `getCategories` returns null when
            // the intent has no categories.
            if (null != intent.getCategories() && !TextUtils.isEmpty(action)) {
                if (action.equals(Intent.ACTION_MAIN) && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
                    // 是启动Activity
                    Log.i(TAG, "Hooking launcher activity. Original className: " + className);
                    
                    // 根据配置决定目标启动页面
                    if (FNConfigHaoYouKB.isUseNativeSplash) {
                        intentName = SPLASH_ACTIVITY_NAME;
                    } else {
                        intentName = POLICY_ACTIVITY_NAME;
                    }
                    
                    // Read on every launcher creation, so once consent is stored, later launches
                    // take the else branch.
                    boolean hasShow = SharePrefUtils.getBooleanParam(context, "fn_sp_permission", "fn_has_show_per_dialog", false);
                    
                    // 检查 FNPolicyActivity 是否存在
                    if (isActivityExist(packageManager, packageName, POLICY_ACTIVITY_NAME) && !hasShow) {
                        // FNPolicyActivity 存在且未同意隐私协议，优先使用隐私协议流程
                        intent.putExtra(LAUNCHER_ACTIVITY_HOOK, className);
                        intent.putExtra(POLICY_ACTIVITY_HOOK, true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // intentName 保持为按配置选定的页面
                        Log.i(TAG, "Found FNPolicyActivity, will hook policy flow. Original main: " + className);
                    } else {
                        // FNPolicyActivity 不存在或已同意隐私协议，hook 原主Activity
                        intent.putExtra(LAUNCHER_ACTIVITY_HOOK, className);
                        // `policy=false` makes `FNSplashActivity` go straight to the original
                        // launcher.
                        intent.putExtra(POLICY_ACTIVITY_HOOK, false);
                        
                        Log.i(TAG, "FNPolicyActivity not found, hooking main activity: " + className);
                        
                        if (FNConfigHaoYouKB.isUseNativeSplash) {
                            intentName = SPLASH_ACTIVITY_NAME;
                        } else {
                            // Null here makes the check below create the original launcher class
                            // directly, carrying only the added extras. For example: consent
                            // stored and `isUseNativeSplash` false.
                            intentName = null;
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(intentName)) {
                Log.i(TAG, "intentName is null, className is " + className);
                // Delegates to the wrapped instance, so non-launcher activities are created
                // exactly as before the hook.
                return instrumentation.newActivity(cl, className, intent);
            }

            Log.i(TAG, "intentName is " + intentName);
            // The same intent, now carrying the added extras, goes to the substituted class; only
            // the class instantiated changes.
            return instrumentation.newActivity(cl, intentName, intent);
        }
    }


    private static class HookActivityActivityCompat extends ActivityCompat {

    }
}
