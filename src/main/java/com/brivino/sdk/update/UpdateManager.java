/*
 * Drives one update check: it records the activity and listener, then asks its presenter to fetch
 * update info for the app's current version code. The manager is also the view in the MVP setup,
 * so the response listener reads the activity back from it to show the dialog.
 */
package com.brivino.sdk.update;

import android.app.Activity;

import com.brivino.sdk.core.mvp.AbstractManager;
import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;
import com.brivino.sdk.core.util.AppUtils;
import com.brivino.sdk.core.util.LogUtils;

public final class UpdateManager extends AbstractManager implements IUpdateView {
    public static final int DEFAULT_CODE;
    public Activity activity;
    public UpdateResultListener resultListener;

    static {
        DEFAULT_CODE = 0;
    }

    public UpdateManager() {
        this.presenter = this.createPresenter();
    }

    public final void startUpdate(Activity act, ListenerResultAdapter listener) {
        // Each call replaces the previous listener and activity, so a reply arriving later uses
        // the latest ones.
        this.resultListener = listener;
        this.activity = act;
        // The numeric version code is sent as a string query value.
        String versionCode = String.valueOf(AppUtils.getAppVersionCode(act));
        LogUtils.i("GtsUpdateManager", "versionCode = " + versionCode);
        ((UpdatePresenter) this.presenter).requestUpdateInfo(versionCode);
    }

    @Override
    public final IBasePresenter initPresenter() {
        return this.createPresenter();
    }

    public final UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }
}
