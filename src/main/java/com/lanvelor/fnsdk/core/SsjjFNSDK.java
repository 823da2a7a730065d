/*
 * Single framework object that sits between the game and a platform adapter loaded by reflection.
 * init finds the adapter and an optional special adapter through the manifest, registers
 * mUserResult as the adapter's user listener and starts the adapter's init. endInit records that
 * result and passes it to every init-state callback. invoke then routes each func to the
 * framework's own handling, the adapter or the special adapter, in that order. login, logout and
 * switchUser park their listener in mPendingUserCall until the adapter reports a user result. The
 * lifecycle methods forward to the adapter once init has set one.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListenerImpl;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;
import com.lanvelor.fnsdk.core.log2.ChannelEnv;
import com.lanvelor.fnsdk.core.util.ApkUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The framework. init creates the platform adapter named by the manifest meta-data
 * com.lanvelor.fnsdk.ADAPTER; invoke runs the framework's own functions, else the adapter's
 * (isSurportFunc), else the special adapter's (isSurportApi). Null params and listeners are
 * accepted. Codes: 0 success, 1 failure, others as named below.
 */
public class SsjjFNSDK {

    /**
     * CODE_CANCEL is sent when pay is cancelled. CODE_FAIL covers unsupported funcs, calls made
     * before init and a failed init.
     */
    public static final int CODE_SUCC = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_CANCEL = -2;
    /**
     * showExitDialog: the platform has no exit dialog, so the game shows its own.
     */
    public static final int CODE_EXIT_GAME_DIALOG = 2;

    /**
     * The meta-data value is appended to both prefixes, so the value "Abc" loads FNAdapterAbc and
     * FNSpecialAdapterAbc from the platform package.
     */
    public static final String META_ADAPTER = "com.lanvelor.fnsdk.ADAPTER";
    public static final String ADAPTER_PREFIX = "com.lanvelor.fnsdk.platform.FNAdapter";
    public static final String SPECIAL_ADAPTER_PREFIX = "com.lanvelor.fnsdk.platform.FNSpecialAdapter";
    /**
     * Reported as sdkVersion in device info and in ChannelEnv.
     */
    public static final String SDK_VERSION = "3.1.8.82.3";

    /**
     * These funcs are answered by invokeOwn whatever the adapter lists. logout and switchUser are
     * not in this list; isOwnFunc decides them from the adapter's list.
     */
    private static final String[] OWN_FUNCS = {
            SsjjFNTag.FUNC_getPlatformInfo, SsjjFNTag.FUNC_getDeviceInfo, SsjjFNTag.FUNC_getFNInfo,
            SsjjFNTag.FUNC_adaptCutout, SsjjFNTag.FUNC_setCallbackInitState, SsjjFNTag.FUNC_setCallbackUser,
            SsjjFNTag.FUNC_showExitDialog, SsjjFNTag.FUNC_release, SsjjFNTag.FUNC_login, SsjjFNTag.FUNC_pay,
            SsjjFNTag.FUNC_logLoginFinish, SsjjFNTag.FUNC_logSelectServer, SsjjFNTag.FUNC_logCreateRole,
            SsjjFNTag.FUNC_logRoleLevel, SsjjFNTag.FUNC_logEnterGame, SsjjFNTag.FUNC_onSaveInstanceState};

    /**
     * Used in place of a null listener, so every path can call back without a check.
     * setCallbackUser compares against it by identity to clear the user callback.
     */
    private static final SsjjFNListener NO_LISTENER = new SsjjFNListener() {
        @Override
        public void onCallback(int code, String msg, SsjjFNParams data) {
        }
    };

    /**
     * Created on the first getInstance call; the method is synchronized so that two threads get
     * the same object.
     */
    private static SsjjFNSDK sInstance;

    /**
     * The application context, set by FNSDKLIbApplication and by init.
     */
    Context mContext;
    /**
     * The activity from the last init; invoke falls back to it when given null.
     */
    private Activity mActivity;
    private SsjjFNAdapter mAdapter;
    /**
     * Stays null when no special adapter class can be created for the name.
     */
    private SsjjFNSpecialAdapter mSpecialAdapter;

    /**
     * mInitEnded, mInitCode, mInitMsg and mInitStateListeners are only touched under this object's
     * lock, so a registration and the end of init see a consistent state.
     */
    private boolean mInitEnded = false;
    private int mInitCode;
    private String mInitMsg;
    private final List<SsjjFNListener> mInitStateListeners = new ArrayList<>();

    /**
     * The callback registered with invoke("setCallbackUser"), which gets every login, switch and
     * logout result, and the call waiting for the next user result.
     */
    private SsjjFNListener mUserCallback;
    /**
     * Holds only one listener. A second login, logout or switchUser made before a result arrives
     * replaces the first, which then gets no answer.
     */
    private SsjjFNListener mPendingUserCall;

    private final SsjjFNListener mUserResult = new SsjjFNListener() {
        @Override
        public void onCallback(int code, String msg, SsjjFNParams data) {
            // The pending call is cleared before it is called, so it gets at most one answer even
            // if the callback starts another login.
            SsjjFNListener pending = mPendingUserCall;
            mPendingUserCall = null;
            if (pending != null) pending.onCallback(code, msg, data);
            // The registered user callback sees every result, including those already given to the
            // pending call.
            if (mUserCallback != null) mUserCallback.onCallback(code, msg, data);

            // A success whose msg equals the logout func name is also sent through FNEventManager
            // as a logout event, with eventState "1" and empty eventData.
            if (code == CODE_SUCC && SsjjFNTag.FUNC_logout.equals(msg)) {
                SsjjFNParams event = new SsjjFNParams();
                event.put("eventName", SsjjFNTag.FUNC_logout);
                event.put("eventState", "1");
                event.put("eventData", "");
                FNEventManager.getInstance().notifyAll(SsjjFNTag.FUNC_logout, event);
            }
        }
    };

    public static synchronized SsjjFNSDK getInstance() {
        if (sInstance == null) {
            sInstance = new SsjjFNSDK();
        }
        return sInstance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * params holds the activity as object "activity". The result reaches listener and every
     * callback registered with setCallbackInitState.
     */
    public void init(SsjjFNParams params, final SsjjFNListener listener) {
        // Wraps the caller's listener: it logs the result, answers with an empty SsjjFNParams and
        // then ends init, so registered init-state callbacks run after the caller's listener.
        final SsjjFNListener initBack = new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                LogUtil.i("init " + code + ", " + msg);
                if (listener != null) listener.onCallback(code, msg, new SsjjFNParams());
                endInit(code, msg);
            }
        };
        // Marks init as running again, so a callback registered now waits for this run instead of
        // getting the previous result.
        synchronized (this) {
            mInitEnded = false;
        }
        // Adapters from an earlier init are dropped first, so a failed init leaves none and invoke
        // reports the framework as not initialized.
        mAdapter = null;
        mSpecialAdapter = null;

        // A missing or non-Activity "activity" object fails at once, and mActivity and mContext
        // keep their earlier values.
        Object activity = params == null ? null : params.getObj("activity");
        if (!(activity instanceof Activity)) {
            initBack.onCallback(CODE_FAIL, "初始化失败：参数中没有 activity", null);
            return;
        }
        mActivity = (Activity) activity;
        // The application context is kept as well, so device queries still have a context when no
        // activity is passed.
        mContext = mActivity.getApplicationContext();

        String name = getMetaData(mActivity, META_ADAPTER);
        if (name == null || name.isEmpty()) {
            initBack.onCallback(CODE_FAIL, "初始化失败：AndroidManifest.xml 中没有 meta-data " + META_ADAPTER, null);
            return;
        }
        // ClassNotFoundException means no class exists for the name. Any other error, such as a
        // class that is not an SsjjFNAdapter or has no no-argument constructor, falls to the
        // second catch.
        try {
            mAdapter = (SsjjFNAdapter) newInstance(ADAPTER_PREFIX + name);
        } catch (ClassNotFoundException e) {
            initBack.onCallback(CODE_FAIL, "初始化失败：找不到适配器类 " + ADAPTER_PREFIX + name, null);
            return;
        } catch (Exception e) {
            initBack.onCallback(CODE_FAIL, "初始化失败：无法创建适配器 " + ADAPTER_PREFIX + name + "：" + e, null);
            return;
        }
        // The special adapter is optional: a failure to create it is only logged, and init goes
        // on.
        try {
            mSpecialAdapter = (SsjjFNSpecialAdapter) newInstance(SPECIAL_ADAPTER_PREFIX + name);
        } catch (Exception e) {
            LogUtil.i("no special adapter " + SPECIAL_ADAPTER_PREFIX + name + ": " + e);
        }

        // ChannelEnv is filled before the adapter's init starts.
        fillChannelEnv(mActivity);
        // The user listener is set before init, so a user result reported during init already
        // reaches mUserResult.
        mAdapter.setUserListener(new SsjjFNUserListenerImpl(mUserResult));
        mAdapter.init(mActivity, new SsjjFNInitListenerImpl(initBack));
        if (mSpecialAdapter != null) {
            // The special adapter is started after the adapter's init has been called, not after
            // that init has finished.
            mSpecialAdapter.init(mActivity, mAdapter);
        }
    }

    /**
     * Records the outcome, then calls a copy of the listener list outside the lock. A callback
     * that registers another listener therefore neither changes the list being looped over nor
     * runs while the lock is held.
     */
    private void endInit(int code, String msg) {
        List<SsjjFNListener> listeners;
        synchronized (this) {
            mInitEnded = true;
            mInitCode = code;
            mInitMsg = msg;
            listeners = new ArrayList<>(mInitStateListeners);
        }
        for (SsjjFNListener l : listeners) {
            l.onCallback(code, msg, new SsjjFNParams());
        }
    }

    /**
     * Checks in the same order as invoke, so true here means invoke will find a handler.
     */
    public boolean isSurportFunc(String func) {
        return isOwnFunc(func)
                || (mAdapter != null && mAdapter.isSurportFunc(func))
                || (mSpecialAdapter != null && mSpecialAdapter.isSurportApi(func));
    }

    /**
     * switchUser and logout are the framework's only where the adapter lists them.
     */
    private boolean isOwnFunc(String func) {
        // If the adapter lists logout, logout runs through invokeOwn, which calls adapter.logout
        // and waits for the user result. Otherwise logout goes on to the adapter's invoke or the
        // special adapter.
        if (SsjjFNTag.FUNC_logout.equals(func) || SsjjFNTag.FUNC_switchUser.equals(func)) {
            return mAdapter != null && mAdapter.isSurportFunc(func);
        }
        return SsjjFNAdapter.isIn(func, OWN_FUNCS);
    }

    /**
     * A null activity means the one given to init. Returns false when no one supports func.
     */
    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        // These defaults spare the routing below any null checks on params and listener. activity
        // can still be null if init never set one.
        if (activity == null) activity = mActivity;
        if (params == null) params = new SsjjFNParams();
        if (listener == null) listener = NO_LISTENER;

        // Own funcs win even when the adapter also lists them, so pay, for example, always goes
        // through adapter.pay and not adapter.invoke.
        if (isOwnFunc(func)) {
            invokeOwn(activity, func, params, listener);
            return true;
        }
        if (mAdapter != null && mAdapter.isSurportFunc(func)) {
            // The adapter's own return value is passed on, while the special adapter path always
            // reports true.
            return mAdapter.invoke(activity, func, params, listener);
        }
        if (mSpecialAdapter != null && mSpecialAdapter.isSurportApi(func)) {
            mSpecialAdapter.invoke(activity, func, params, listener);
            return true;
        }
        LogUtil.i("不支持该方法：" + func);
        // Besides returning false, the caller's listener gets CODE_FAIL with the func name.
        listener.onCallback(CODE_FAIL, "不支持该方法：" + func, null);
        return false;
    }

    private void invokeOwn(final Activity activity, String func, SsjjFNParams params, final SsjjFNListener listener) {
        // This first switch covers the funcs that work without an adapter or activity; any other
        // func falls through to the checks below.
        switch (func) {
            case SsjjFNTag.FUNC_getPlatformInfo:
                listener.onCallback(CODE_SUCC, "", platformInfo());
                return;
            case SsjjFNTag.FUNC_getDeviceInfo:
            case SsjjFNTag.FUNC_getFNInfo:
                // Falls back to the application context when no activity was given or set. If both
                // are null, neither init nor FNSDKLIbApplication has set a context.
                Context context = activity != null ? activity : mContext;
                if (context == null) {
                    listener.onCallback(CODE_FAIL, "未初始化", null);
                } else if (SsjjFNTag.FUNC_getDeviceInfo.equals(func)) {
                    listener.onCallback(CODE_SUCC, "", deviceInfo(context));
                } else {
                    listener.onCallback(CODE_SUCC, "", fnInfo(context, params));
                }
                return;
            case SsjjFNTag.FUNC_adaptCutout:
                adaptCutout(activity, listener);
                return;
            case SsjjFNTag.FUNC_setCallbackInitState:
                setCallbackInitState(listener);
                return;
            case SsjjFNTag.FUNC_setCallbackUser:
                // Registering with a null listener arrives here as NO_LISTENER and removes the
                // callback. setCallbackUser itself never answers.
                mUserCallback = listener == NO_LISTENER ? null : listener;
                return;
            case SsjjFNTag.FUNC_showExitDialog:
                showExitDialog(listener);
                return;
            case SsjjFNTag.FUNC_release:
                // Before init there is nothing to exit, so release succeeds at once; otherwise
                // success waits for the adapter's exit to complete.
                if (mAdapter == null) {
                    listener.onCallback(CODE_SUCC, "", null);
                    return;
                }
                mAdapter.exit(new SsjjFNExitListener() {
                    @Override
                    public void onCompleted() {
                        listener.onCallback(CODE_SUCC, "", null);
                    }
                });
                return;
            case SsjjFNTag.FUNC_onSaveInstanceState:
                // The bundle comes from the params object "bundle"; the cast throws if that object
                // is something other than a Bundle.
                if (mAdapter != null) mAdapter.onSaveInstanceState((Bundle) params.getObj("bundle"));
                listener.onCallback(CODE_SUCC, "", null);
                return;
        }

        // The remaining funcs need both an adapter and an activity.
        if (mAdapter == null || activity == null) {
            listener.onCallback(CODE_FAIL, "未初始化，不能调用 " + func, null);
            return;
        }
        // Missing keys give "" through get with a String default, so the adapter never receives
        // null for these values.
        String uid = params.get("uid", "");
        String userName = params.get("userName", "");
        String roleId = params.get("roleId", "");
        String roleName = params.get("roleName", "");
        String roleLevel = params.get("roleLevel", "");
        String serverId = params.get("serverId", "");
        String serverName = params.get("serverName", "");
        switch (func) {
            case SsjjFNTag.FUNC_login:
                // This listener is answered later by mUserResult, not at the end of this method.
                mPendingUserCall = listener;
                mAdapter.login(activity);
                return;
            case SsjjFNTag.FUNC_logout:
                mPendingUserCall = listener;
                mAdapter.logout(activity);
                return;
            case SsjjFNTag.FUNC_switchUser:
                mPendingUserCall = listener;
                mAdapter.switchUser(activity);
                return;
            case SsjjFNTag.FUNC_pay:
                // The product carries uid, serverId, price, productName and callbackInfo from
                // params, each "" when absent.
                SsjjFNProduct product = new SsjjFNProduct();
                product.uid = uid;
                product.serverId = serverId;
                product.price = params.get("price", "");
                product.productName = params.get("productName", "");
                product.callbackInfo = params.get("callbackInfo", "");
                // Maps the three pay outcomes to CODE_SUCC, to CODE_FAIL with the adapter's
                // message, and to CODE_CANCEL.
                mAdapter.pay(activity, product, new SsjjFNPayListener() {
                    @Override
                    public void onSucceed() {
                        listener.onCallback(CODE_SUCC, "支付成功", null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        listener.onCallback(CODE_FAIL, msg, null);
                    }

                    @Override
                    public void onCancel() {
                        listener.onCallback(CODE_CANCEL, "取消支付", null);
                    }
                });
                return;
            // The log funcs use break instead of return, so each ends in the shared success
            // callback below once the adapter call returns.
            case SsjjFNTag.FUNC_logLoginFinish:
                mAdapter.logLoginFinish(uid);
                break;
            case SsjjFNTag.FUNC_logSelectServer:
                mAdapter.logSelectServer(roleLevel, userName, serverId);
                break;
            case SsjjFNTag.FUNC_logCreateRole:
                // The role is stored in SsjjFNLogManager before the adapter is told, so its
                // getters already show the role during the adapter call.
                SsjjFNLogManager.getInstance().keepRole(roleId, roleName, serverId);
                mAdapter.logCreateRole(roleId, roleName, serverId, serverName);
                break;
            case SsjjFNTag.FUNC_logRoleLevel:
                mAdapter.logRoleLevel(roleLevel, serverId);
                break;
            case SsjjFNTag.FUNC_logEnterGame:
                SsjjFNLogManager.getInstance().keepRole(roleId, roleName, serverId);
                mAdapter.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
                break;
        }
        // Only the log funcs reach this line; the user and pay funcs return earlier and answer
        // through their own callbacks.
        listener.onCallback(CODE_SUCC, "", null);
    }

    /**
     * A callback registered after init ended gets that result at once.
     */
    private void setCallbackInitState(SsjjFNListener listener) {
        // The listener stays registered. It is called now if init has ended, and again by every
        // later endInit: for example, once with 0 for the first init and again after a re-init.
        boolean ended;
        int code;
        String msg;
        synchronized (this) {
            mInitStateListeners.add(listener);
            ended = mInitEnded;
            code = mInitCode;
            msg = mInitMsg;
        }
        if (ended) {
            listener.onCallback(code, msg, new SsjjFNParams());
        }
    }

    private void showExitDialog(final SsjjFNListener listener) {
        // With no adapter, or one that does not override showPlatformExitDialog, the game gets
        // CODE_EXIT_GAME_DIALOG and shows its own confirmation.
        if (mAdapter == null || !hasOwnExitDialog(mAdapter)) {
            listener.onCallback(CODE_EXIT_GAME_DIALOG, "平台没有退出框，由游戏确认退出", null);
            return;
        }
        // The game is told CODE_SUCC when the platform dialog calls onExit.
        mAdapter.showPlatformExitDialog(new SsjjFNExitDialogListener() {
            @Override
            public void onExit() {
                listener.onCallback(CODE_SUCC, "退出游戏", null);
            }
        });
    }

    /**
     * getMethod finds the public method anywhere up the class hierarchy. Its declaring class is
     * SsjjFNAdapter unless the adapter class or a parent in between overrides it, so an overriding
     * adapter gives true.
     */
    private static boolean hasOwnExitDialog(SsjjFNAdapter adapter) {
        try {
            return adapter.getClass().getMethod("showPlatformExitDialog", SsjjFNExitDialogListener.class)
                    .getDeclaringClass() != SsjjFNAdapter.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Sets layoutInDisplayCutoutMode to short edges (API 28 and up) on the UI thread.
     */
    private static void adaptCutout(final Activity activity, final SsjjFNListener listener) {
        if (activity == null) {
            listener.onCallback(CODE_FAIL, "没有 activity", null);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // layoutInDisplayCutoutMode exists from API 28 on. Older versions skip the change
                // but still report success.
                if (Build.VERSION.SDK_INT >= 28) {
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                }
                listener.onCallback(CODE_SUCC, "", null);
            }
        });
    }

    private static SsjjFNParams platformInfo() {
        SsjjFNParams info = new SsjjFNParams();
        // Each key is filled from FNInfo.getValue, which returns "" for anything absent, so all
        // six keys are always present.
        for (String key : new String[]{"fngid", "fnpid", "fnpidraw", "fnptag", "fnptagraw", "channelFN"}) {
            info.put(key, FNInfo.getValue(key));
        }
        return info;
    }

    /**
     * Each key of params is answered from the platform and device info; an unknown key gives "".
     */
    private static SsjjFNParams fnInfo(Context context, SsjjFNParams params) {
        SsjjFNParams device = deviceInfo(context);
        SsjjFNParams info = new SsjjFNParams();
        // Only the requested keys are returned. For example, keys fngid and deviceName give fngid
        // from FNConfig (or the device value if that is empty) and deviceName from Build.MODEL.
        for (String key : params.keys()) {
            String value = FNInfo.getValue(key);
            info.put(key, value.isEmpty() ? device.get(key, "") : value);
        }
        return info;
    }

    private static SsjjFNParams deviceInfo(Context context) {
        // ANDROID_ID can be null. It then becomes "", and deviceId stays "" rather than being
        // hashed.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        androidId = androidId == null ? "" : androidId;
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.exceptionLog(e);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // mnqTag is "1" when the build fingerprint starts with "generic" or the hardware name
        // contains "goldfish" or "ranchu".
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");

        SsjjFNParams info = new SsjjFNParams();
        // deviceId is SsjjFNUtility.md5 of ANDROID_ID, and deviceIdRaw is the plain value.
        info.put("deviceId", androidId.isEmpty() ? "" : SsjjFNUtility.md5(androidId));
        info.put("deviceIdRaw", androidId);
        info.put("deviceName", Build.MODEL);
        info.put("deviceType", "android");
        info.put("networkName", network == null ? "" : network.getTypeName());
        info.put("operatorName", tm == null ? "" : tm.getNetworkOperatorName());
        info.put("appVersion", appVersion == null ? "" : appVersion);
        info.put("sdkVersion", SDK_VERSION);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("packageName", context.getPackageName());
        // oaid is always sent as "".
        info.put("oaid", "");
        info.put("mnqTag", emulator ? "1" : "0");
        info.put("appName", ApkUtil.getAppName(context));
        info.put("phoneBrand", Build.BRAND);
        return info;
    }

    /**
     * Copies the FN game id, the channel and several device values into ChannelEnv's static
     * fields; a missing channel becomes "".
     */
    private static void fillChannelEnv(Context context) {
        SsjjFNParams device = deviceInfo(context);
        String channel = FNInfo.getFNChannel();
        ChannelEnv.fngid = FNInfo.getFNGid();
        ChannelEnv.fnchannel = channel == null ? "" : channel;
        ChannelEnv.pkg = device.get("packageName");
        ChannelEnv.deviceId = device.get("deviceId");
        ChannelEnv.androidId = device.get("deviceIdRaw");
        ChannelEnv.sdkVer = device.get("sdkVersion");
        ChannelEnv.appVer = device.get("appVersion");
        ChannelEnv.osVer = device.get("osVersion");
        ChannelEnv.deviceName = device.get("deviceName");
    }

    /**
     * Returns null when the key, the meta-data bundle or the package is missing, and init treats
     * that the same as an empty value.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The platform classes have package-private constructors.
     */
    private static Object newInstance(String className) throws Exception {
        // Needs a no-argument constructor; setAccessible allows a non-public one to be called.
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * These lifecycle forwarders do nothing before init has created an adapter, or after an init
     * that failed.
     */
    public void onStart() {
        if (mAdapter != null) mAdapter.onStart();
    }

    public void onRestart() {
        if (mAdapter != null) mAdapter.onRestart();
    }

    public void onResume() {
        if (mAdapter != null) mAdapter.onResume();
    }

    public void onPause() {
        if (mAdapter != null) mAdapter.onPause();
    }

    public void onStop() {
        if (mAdapter != null) mAdapter.onStop();
    }

    public void onDestroy() {
        if (mAdapter != null) mAdapter.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mAdapter != null) mAdapter.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        if (mAdapter != null) mAdapter.onNewIntent(intent);
    }
}
