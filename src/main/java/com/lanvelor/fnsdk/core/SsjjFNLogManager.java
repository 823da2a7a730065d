package com.lanvelor.fnsdk.core;

import android.app.Activity;

/**
 * Logs the game's life events and keeps the last uid, role and server for its getters.
 */
public class SsjjFNLogManager {

    private static final SsjjFNLogManager sInstance = new SsjjFNLogManager();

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

    public void logSelectServer(String roleLevel, String uid, String userName, String serverId) {
        mUid = uid;
        mServerId = serverId;
        LogUtil.i("logSelectServer roleLevel=" + roleLevel + ", uid=" + uid + ", userName=" + userName + ", serverId=" + serverId);
    }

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
     * The role the game reported with logCreateRole or logEnterGame.
     */
    void keepRole(String roleId, String roleName, String serverId) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        LogUtil.i("role roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId);
    }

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
