package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

// Test special adapter: echo_special fails (code 1) unless init gave it the Fake adapter.
public class FNSpecialAdapterFake extends SsjjFNSpecialAdapter {
    private SsjjFNAdapter mAdapter;

    @Override
    public void init(Activity activity, SsjjFNAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isSurportApi(String api) {
        return isIn(api, "echo_special");
    }

    @Override
    public void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        listener.onCallback(mAdapter instanceof FNAdapterFake ? 0 : 1, funcName, null);
    }
}
