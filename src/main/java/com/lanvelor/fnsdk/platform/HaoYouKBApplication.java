package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.FNSDKLIbApplication;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.RefUtil;
import com.lanvelor.fnsdk.core.util.SharePrefUtils;

import java.util.ArrayList;

public class HaoYouKBApplication extends FNSDKLIbApplication {

	public static FNAdapterHaoYouKB mAdapter;

	@Override
	public void onCreate() {
		super.onCreate();

		// Tracks every started activity so finishAllActivity can close them.
		registerActivityLifecycleCallbacks(mCallbacks);

	}


	static ArrayList<Activity> mArrayList = new ArrayList<>();

	private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {
			// An activity is started again after each return from the background; it is listed once.
			if (!mArrayList.contains(activity)) {
				mArrayList.add(activity);
			}
			LogUtil.i("添加一个activity" + activity.getLocalClassName() + mArrayList.size());
		}

		@Override
		public void onActivityResumed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityStopped(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			LogUtil.i("删除一个activity" + activity.getLocalClassName());
			mArrayList.remove(activity);
		}
	};

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// 隐私协议页面处理

		boolean hasShow = SharePrefUtils.getBooleanParam(base, "fn_sp_permission", "fn_has_show_per_dialog", false);
		// 原生闪屏启动图或者尚未同意隐私协议就hook
		if (FNConfigHaoYouKB.isUseNativeSplash || !hasShow) {
			// Installed here, before any activity exists, so the launcher intent passes through
			// ProxyInstrumentation. The consent flag is read from base because the application
			// context is not ready yet.
			HookUtil.hookLaunchActivity(base);
		}
		installMultiDex();

	}

	private void installMultiDex() {
		// 通过反射主动安装 MultiDex 支持
		try {
			String multiDexClass = "android.support.multidex.MultiDex";
			String multiDexMethod = "install";
			// Loaded by reflection, so the support MultiDex library is optional; if it is absent,
			// only a log line is written. The application itself is passed, since its application
			// context does not exist yet during attachBaseContext.
			Class<?> multiDex = Class.forName(multiDexClass);
			RefUtil.invokeStatic(multiDex, multiDexMethod, new Class<?>[]{Context.class}, new Object[] { this });
			LogUtil.log("==MultiDex install==");
		} catch (Throwable e) {
			LogUtil.i("MultiDex install fail");
		}
	}

	/**
	 * 关闭所有已启动的activity
	 */
	public static void finishAllActivity() {
		if (mArrayList != null && mArrayList.size() > 0) {
			// finish() only schedules destruction. On the main thread, onActivityDestroyed removes
			// entries after this loop ends.
			for (Activity a : mArrayList) {
				a.finish();
			}
		}
	}

}
