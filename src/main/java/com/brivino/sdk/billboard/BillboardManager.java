package com.brivino.sdk.billboard;

import android.text.TextUtils;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.InitManager;

/**
 * 公告管理：公告的页面和未读状态都在初始化数据给出的公告域名下
 */
public final class BillboardManager {

    private static final BillboardManager INSTANCE = new BillboardManager();

    public static BillboardManager getInstance() {
        return INSTANCE;
    }

    /**
     * The billboard is on once the SDK is initialised with a billboard domain in its init data.
     */
    public boolean isBillboardEnable() {
        return GtsCore.isInited() && !TextUtils.isEmpty(getBillboardDomain());
    }

    public String getBillboardDomain() {
        return InitManager.getInstance().getInitData().game.billboardDomain;
    }
}
