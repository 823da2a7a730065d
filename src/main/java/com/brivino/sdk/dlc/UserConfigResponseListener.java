/*
 * Turns the parsed reply into calls on the caller's GtsUserConfigListener, reaching the DlcManager
 * through the presenter's view to read the stored user id and callback. When a view is set,
 * transport errors and reply codes other than 1000 are forwarded to onFailed with their own code
 * and message. A 1000 reply is accepted only after its signature is recomputed and matched;
 * otherwise onFailed gets 250002, or 250003 when the check throws.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;
import com.brivino.sdk.core.util.LogUtils;
import com.brivino.sdk.dlc.bean.GtsDLCUserConfig;
import com.brivino.sdk.dlc.listener.GtsUserConfigListener;

public final class UserConfigResponseListener implements OnRequestListener {
    public final DlcPresenter presenter;

    public UserConfigResponseListener(DlcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadFailure(int errorCode, String errorMessage) {
        // Nothing is reported when the presenter has no view; the view is cast to DlcManager to
        // read the stored callback holder.
        if (DlcPresenter.getViewForLoadFailure(presenter) != null) {
            UserConfigCallbackHolder holder = ((DlcManager) DlcPresenter.getViewForFailureCallback(presenter)).listener;
            if (holder != null) {
                GtsUserConfigListener callback = holder.listener;
                if (callback != null) {
                    callback.onFailed(errorCode, errorMessage);
                }
            }
        }
    }

    @Override
    public void loadSuccess(Object object) {
        UserConfigBean baseBean = (UserConfigBean) object;
        if (baseBean.getCode() == 1000) {
            if (DlcPresenter.getViewForSuccessCheck(presenter) != null) {
                DlcManager manager = (DlcManager) DlcPresenter.getViewForSuccess(presenter);
                UserConfigData data = (UserConfigData) baseBean.getData();
                try {
                    String config = data.toString();
                    // Fields are joined in alphabetical key order, with sign left out; for example
                    // effectTime=x, flag=1, seconds=60 and time=5 give
                    // "effectTime=x&flag=1&seconds=60&time=5". Any change in order or format
                    // changes the HMAC and fails the match.
                    String query = "effectTime=" + data.effectTime + "&flag=" + data.flag + "&seconds=" + data.seconds
                            + "&time=" + data.time;
                    LogUtils.i("DLCManager", "config = " + config + ", config.toHttpQueryString() = " + query);
                    // The server signs the query string with the user id as HMAC key
                    String newSign = HmacSigner.hmacSha256Hex(query, manager.userId);
                    LogUtils.i("DLCManager", "newSign = " + newSign + ", userId = " + manager.userId);
                    // String.equals is case-sensitive, so the reply's sign must be the same
                    // lowercase hex that HmacSigner produces in order to pass.
                    if (newSign.equals(data.sign)) {
                        if (manager.listener != null) {
                            GtsDLCUserConfig userConfig = new GtsDLCUserConfig();
                            userConfig.convert(data);
                            GtsUserConfigListener callback = manager.listener.listener;
                            if (callback != null) {
                                callback.onSuccess(userConfig);
                            }
                        }
                    } else {
                        // On a mismatch the fixed escaped message is logged and then passed with
                        // code 250002, and no GtsDLCUserConfig is built.
                        LogUtils.e("DLCManager", "\u6821\u9a8c\u5f02\u5e38");
                        UserConfigCallbackHolder holder = manager.listener;
                        if (holder != null) {
                            GtsUserConfigListener callback = holder.listener;
                            if (callback != null) {
                                callback.onFailed(250002, "\u6821\u9a8c\u5f02\u5e38");
                            }
                        }
                    }
                } catch (Exception e) {
                    // A thrown exception, such as a null userId making the key's getBytes fail, is
                    // reported as 250003 here instead of reaching the HTTP listener.
                    LogUtils.e("DLCManager", "e = " + e.getMessage());
                    UserConfigCallbackHolder holder = manager.listener;
                    if (holder != null) {
                        GtsUserConfigListener callback = holder.listener;
                        if (callback != null) {
                            callback.onFailed(250003, "\u6570\u636e\u5f02\u5e38");
                        }
                    }
                }
            }
        } else {
            if (DlcPresenter.getViewForErrorCheck(presenter) != null) {
                DlcManager manager = (DlcManager) DlcPresenter.getViewForFailure(presenter);
                // The server's code and message are passed on unchanged.
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                UserConfigCallbackHolder holder = manager.listener;
                if (holder != null) {
                    GtsUserConfigListener callback = holder.listener;
                    if (callback != null) {
                        callback.onFailed(code, msg);
                    }
                }
            }
        }
    }
}
