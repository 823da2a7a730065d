/*
 * Turns the activation-switch answer into DeviceCheckCallback calls. Both results are dropped
 * whenever CodePresenter.viewOf returns null for the presenter. On success the payload is the
 * CodeBean from ActivationSwitchHttpCallback: a null or empty code reports false, and any other
 * code reports true.
 */
package com.brivino.sdk.code;

import android.text.TextUtils;

import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

/**
 * The device counts as activated when the server names the code it was activated with.
 */
public final class SwitchResponseCallback implements OnRequestListener {
    public final CodePresenter presenter;
    public final DeviceCheckCallback callback;

    public SwitchResponseCallback(CodePresenter presenter, DeviceCheckCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void loadSuccess(Object data) {
        if (CodePresenter.viewOf(presenter) != null) {
            callback.onCheckResult(!TextUtils.isEmpty(((CodeBean) data).code));
        }
    }

    @Override
    public void loadFailure(int code, String msg) {
        if (CodePresenter.viewOf(presenter) != null) {
            callback.onFailed(code, msg);
        }
    }
}
