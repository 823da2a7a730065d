/*
 * Builds the basic test panel and sends login, logout, account switch, pay and role-logging
 * requests through the demo FNSDK, with exit going through the activity's back path. Account and
 * role lines are bound to GlobalEnv keys that getRoleInfo reads back. Product lines go to a static
 * holder that getInputProductInfo exposes. Login and switch share mUserBack, which stores the
 * returned uid and name in GlobalEnv, and a successful logout blanks them, so later role and pay
 * calls carry the current account.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNKey;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 基础接口：登录、登出、切换账号、支付、数据上报、退出
 */
public class Test_fnsdk_base extends TestGroup {

    /**
     * The product inputs, bound under their FNKey names.
     */
    private static final GlobalEnv.VarHolder mProductHolder = new GlobalEnv.VarHolder();

    public Test_fnsdk_base() {
        setBindClass("fnsdk");
    }

    /**
     * Static, so other classes can read the product inputs without a panel instance; the holder
     * behind it is shared by all instances.
     */
    public static FNParam getInputProductInfo() {
        return mProductHolder.toParam();
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("账号");
        // bindGlobalVar ties the line to the same GlobalEnv key that mUserBack writes and
        // getRoleInfo reads.
        addInputLine("uid").bindGlobalVar(FNKey.FNKEY_uid);
        addInputLine("userName").bindGlobalVar(FNKey.FNKEY_userName);
        addButton("登录", "test_login");
        addButton("登出", "test_logout");
        addButton("切换账号", "test_switchUser");
        addPanelEnd();

        addPanelStart("角色");
        addInputLine("roleId").bindGlobalVar(FNKey.FNKEY_roleId).setDefaultText("10001");
        addInputLine("roleName").bindGlobalVar(FNKey.FNKEY_roleName).setDefaultText("测试角色");
        addInputLine("roleLevel").bindGlobalVar(FNKey.FNKEY_roleLevel).setDefaultText("1");
        addInputLine("serverId").bindGlobalVar(FNKey.FNKEY_serverId).setDefaultText("1");
        addInputLine("serverName").bindGlobalVar(FNKey.FNKEY_serverName).setDefaultText("测试服");
        addButton("登录完成", "test_logLoginFinish");
        addButton("选服", "test_logSelectServer");
        addButton("创建角色", "test_logCreateRole");
        addButton("角色升级", "test_logRoleLevel");
        addButton("进入游戏", "test_logEnterGame");
        addPanelEnd();

        addPanelStart("支付");
        // Product lines bind to mProductHolder rather than GlobalEnv, so their values reach calls
        // only through getInputProductInfo.
        addInputLine("price").bindVar(mProductHolder, FNKey.FNKEY_price).setDefaultText("1");
        addInputLine("productId").bindVar(mProductHolder, FNKey.FNKEY_productId).setDefaultText("1");
        addInputLine("productName").bindVar(mProductHolder, FNKey.FNKEY_productName).setDefaultText("元宝");
        addInputLine("productDesc").bindVar(mProductHolder, FNKey.FNKEY_productDesc).setDefaultText("10元宝");
        addInputLine("productCount").bindVar(mProductHolder, FNKey.FNKEY_productCount).setDefaultText("1");
        addInputLine("callbackInfo").bindVar(mProductHolder, FNKey.FNKEY_callbackInfo).setDefaultText("test");
        addButton("发起支付", "test_pay");
        addPanelEnd();

        addPanelStart("退出");
        addButton("退出游戏", "test_showExitDialog");
        addPanelEnd();
    }

    private FNParam getRoleInfo() {
        FNParam param = new FNParam();
        // All seven keys are always present: a key missing from GlobalEnv is sent as an empty
        // string, not left out as the adapter panels' params would leave it.
        String[] keys = {FNKey.FNKEY_uid, FNKey.FNKEY_userName, FNKey.FNKEY_roleId, FNKey.FNKEY_roleName,
                FNKey.FNKEY_roleLevel, FNKey.FNKEY_serverId, FNKey.FNKEY_serverName};
        for (String key : keys) {
            String val = GlobalEnv.get(key);
            param.put(key, val == null ? "" : val);
        }
        return param;
    }

    /**
     * Builds a new callback for each call, labelled with func so the trace shows which request
     * answered.
     */
    private FNBack traceBack(final String func) {
        return new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                trace(func + " 回调: code=" + code + ", msg=" + msg + (data == null ? "" : ", data=" + data.toJson()));
            }
        };
    }

    private final FNBack mUserBack = new FNBack() {
        @Override
        public void onBack(int code, String msg, FNParam data) {
            trace("用户回调: code=" + code + ", msg=" + msg + (data == null ? "" : ", data=" + data.toJson()));
            // Code 1 is the success value FNCode.SUCC; the data keys uid and name are stored under
            // the FNKey names, so getRoleInfo picks them up on the next call.
            if (code == 1 && data != null) {
                GlobalEnv.put(FNKey.FNKEY_uid, data.get("uid"));
                GlobalEnv.put(FNKey.FNKEY_userName, data.get("name"));
            }
        }
    };

    private void test_login() {
        FNSDK.invoke("login", new FNParam(), mUserBack);
    }

    private void test_logout() {
        FNSDK.invoke("logout", new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                trace("logout 回调: code=" + code + ", msg=" + msg);
                // Only a successful logout clears the account; a failure or a cancel keeps the old
                // uid and name.
                if (code == 1) {
                    GlobalEnv.put(FNKey.FNKEY_uid, "");
                    GlobalEnv.put(FNKey.FNKEY_userName, "");
                }
            }
        });
    }

    private void test_switchUser() {
        FNSDK.invoke("switchUser", new FNParam(), mUserBack);
    }

    private void test_pay() {
        // Role info is filled first and product entries are put over it, so a product key equal to
        // a role key wins.
        FNParam param = getRoleInfo();
        FNParam product = getInputProductInfo();
        for (String key : product.keys()) {
            param.put(key, product.get(key));
        }
        FNSDK.invoke("pay", param, traceBack("pay"));
    }

    private void test_logLoginFinish() {
        FNSDK.invoke("logLoginFinish", getRoleInfo(), traceBack("logLoginFinish"));
    }

    private void test_logSelectServer() {
        FNSDK.invoke("logSelectServer", getRoleInfo(), traceBack("logSelectServer"));
    }

    private void test_logCreateRole() {
        FNSDK.invoke("logCreateRole", getRoleInfo(), traceBack("logCreateRole"));
    }

    private void test_logRoleLevel() {
        FNSDK.invoke("logRoleLevel", getRoleInfo(), traceBack("logRoleLevel"));
    }

    private void test_logEnterGame() {
        FNSDK.invoke("logEnterGame", getRoleInfo(), traceBack("logEnterGame"));
    }

    /**
     * The same path as the back key: the activity runs showExitDialog and exits on its answer.
     */
    private void test_showExitDialog() {
        getActivity().onBackPressed();
    }
}
