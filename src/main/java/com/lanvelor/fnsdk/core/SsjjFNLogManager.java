/*
 * Process-wide singleton that the game's life-event calls pass through. Each log method writes a
 * line through LogUtil and overwrites the remembered uid, server and role fields, and the getters
 * return whatever the latest call stored. keepRole is package-private and is called by SsjjFNSDK
 * for logCreateRole and logEnterGame, so a role id is only remembered through that path.
 * getOrderId posts the product to ORDER_URL with FNHttp and turns the JSON reply into either a
 * bundle or an SsjjFNException for the listener.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpOnResponseListener;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

import org.json.JSONObject;

/**
 * Logs the game's life events and keeps the last uid, role and server for its getters.
 */
public class SsjjFNLogManager {

    /**
     * The FN order service that creates an order id for a payment; shipped pointing at this machine.
     */
    public static String ORDER_URL = "http://127.0.0.1:18381/sdk/api/create_order.php";

    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final SsjjFNLogManager sInstance = new SsjjFNLogManager();

    /**
     * All four fields start as "" and take the caller's arguments as calls arrive, so they become
     * null if a caller passes null. For each field, the last call wins.
     */
    private String mUid = "";
    private String mRoleId = "";
    private String mRoleName = "";
    private String mServerId = "";

    public static SsjjFNLogManager getInstance() {
        return sInstance;
    }

    public void logAppOpen(Activity activity) {
        LogUtil.i("logAppOpen " + activity);
    }

    public void logBeforeLogin() {
        LogUtil.i("logBeforeLogin");
    }

    public void logLoginFinish(String uid) {
        mUid = uid;
        LogUtil.i("logLoginFinish uid=" + uid);
    }

    /**
     * userName and roleLevel are only logged; uid and serverId are remembered.
     */
    public void logSelectServer(String roleLevel, String uid, String userName, String serverId) {
        mUid = uid;
        mServerId = serverId;
        LogUtil.i("logSelectServer roleLevel=" + roleLevel + ", uid=" + uid + ", userName=" + userName + ", serverId=" + serverId);
    }

    /**
     * This method stores the role name but no role id; the id only comes from keepRole.
     */
    public void logCreateRole(String roleName, String uid, String serverId) {
        mRoleName = roleName;
        mUid = uid;
        mServerId = serverId;
        LogUtil.i("logCreateRole roleName=" + roleName + ", uid=" + uid + ", serverId=" + serverId);
    }

    public void logRoleLevel(String level, String uid, String serverId) {
        mUid = uid;
        mServerId = serverId;
        LogUtil.i("logRoleLevel level=" + level + ", uid=" + uid + ", serverId=" + serverId);
    }

    /**
     * Asks the FN order service for an order id; the listener gets "orderId" in its bundle, or the failure.
     */
    public void getOrderId(SsjjFNProduct product, String ext, final SsjjFNOrderListener listener) {
        // Sends the platform and game ids from FNInfo plus the product fields and ext. The
        // listener is called from FNHttp's response callback.
        FNHttp.create()
                .url(ORDER_URL)
                .method("POST")
                .addParam("fnpid", FNInfo.getRawFNPid())
                .addParam("fngid", FNInfo.getFNGid())
                .addParam("uid", product.uid)
                .addParam("serverId", product.serverId)
                .addParam("productName", product.productName)
                .addParam("price", product.price)
                .addParam("ext", ext)
                .onResponse(new FNHttpOnResponseListener() {
                    @Override
                    public void onResponse(FNHttpResponse response) {
                        try {
                            // A body that does not parse as a JSON object throws and ends in the
                            // generic failure below.
                            JSONObject json = new JSONObject(response.data);
                            // Only code 1 counts as success: {"code":1,"orderId":"A9"} gives
                            // orderId "A9". A missing code reads as 0 and fails with the reply's
                            // msg, or "" if msg is absent.
                            if (json.optInt("code") == 1) {
                                Bundle data = new Bundle();
                                // getString throws when orderId is missing, so the catch reports
                                // the generic failure instead of calling onCompleted.
                                data.putString("orderId", json.getString("orderId"));
                                listener.onCompleted(data);
                            } else {
                                listener.onException(new SsjjFNException(json.optString("msg")));
                            }
                        } catch (Exception e) {
                            listener.onException(new SsjjFNException("下单请求失败"));
                        }
                    }
                })
                .exec(null);
    }

    /**
     * The role the game reported with logCreateRole or logEnterGame.
     */
    void keepRole(String roleId, String roleName, String serverId) {
        // Overwrites all three role fields together, unlike logCreateRole above.
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        LogUtil.i("role roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId);
    }

    /**
     * The getters return the latest stored values, or "" until the first call that sets them.
     */
    public String getUid() {
        return mUid;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public String getServerId() {
        return mServerId;
    }
}
