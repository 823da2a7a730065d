/*
 * Tests the HaoYouKB platform layer through the launched console: splash and launch order, init
 * retry without network, login states, payment with order polling, role logging with GTS events,
 * and exit. events() turns each committed analytics event into its name followed by its
 * properties. tearDown resets the static splash and paid flags, so one test's switches do not
 * reach the next.
 */
package com.lanvelor.fnsdk.platform;

import static com.lanvelor.fnsdk.demo.AppHost.launch;
import static com.lanvelor.fnsdk.demo.AppHost.settle;
import static com.lanvelor.fnsdk.demo.AppHost.tap;
import static com.lanvelor.fnsdk.demo.AppHost.traced;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.api.MobileEvent;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.core.GtsCore;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.demo.AppHost;
import com.lanvelor.fnsdk.demo.FNBaseActivity;
import com.lanvelor.fnsdk.demo.FNKey;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.pay.HykbPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubs.fn.FNOrderServer;

@RunWith(RobolectricTestRunner.class)
public class HaoYouKBTest {

    @After
    public void tearDown() {
        FNConfigHaoYouKB.isUseNativeSplash = false;
        HykbPay.setTestPaid(false);
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (MobileEvent event : MobileEvent.getCommittedEvents()) {
            names.add(event.getName() + event.getProperties());
        }
        return names;
    }

    @Test
    public void launchGoesThroughTheSplashOnlyWhenNativeSplashIsOn() {
        // At startup the ActivityThread's instrumentation has already been replaced by the app's
        // ProxyInstrumentation.
        Object inst = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mInstrumentation");
        assertEquals("ProxyInstrumentation", inst.getClass().getSimpleName());

        launch();
        assertTrue(AppHost.activities.get(0) instanceof FNBaseActivity);

        FNConfigHaoYouKB.isUseNativeSplash = true;
        launch();
        // With native splash on, the launch shows the splash alone at first.
        assertTrue(AppHost.activities.get(0) instanceof FNSplashActivity);
        assertEquals(1, AppHost.activities.size());
        // After 2500 ms the splash has started the bridge activity, which brings up the console,
        // and the splash is finishing.
        settle(2500);
        assertTrue(AppHost.activities.get(1) instanceof FNLaunchBridgeActivity);
        Activity console = AppHost.top();
        assertTrue(console instanceof FNBaseActivity);
        assertTrue(AppHost.activities.get(0).isFinishing());

        // finishAllActivity also finishes the console, which is one of the listed activities.
        HaoYouKBApplication.finishAllActivity();
        assertTrue(console.isFinishing());

        // Back from the background, an activity starts again; once destroyed it is no longer listed.
        ActivityController<Activity> again = Robolectric.buildActivity(Activity.class).setup().pause().stop().restart().resume();
        again.pause().stop().destroy();
        assertFalse(HaoYouKBApplication.mArrayList.contains(again.get()));
    }

    @Test
    public void initSucceedsWithGtsAndRetriesWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network and the app's version code set to 1, init gives no answer, and
        // the screen offers retry and exit instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(1);
        launch();
        assertFalse(traced("init返回"));
        assertTrue(AppHost.texts().contains("退出游戏"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying with the network back lets init and the init-state callback both answer 1.
        tap("重试");
        assertTrue(traced("init返回 1"));
        assertTrue(traced("setCallbackInitState返回 1"));
        assertTrue(GtsCore.isInited());
        assertTrue(MobileAnalytics.getBasicInfo().contains("gts_sdk_version"));
        boolean updatePrompt = false;
        // Every shown dialog is searched because the update prompt need not be the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            updatePrompt |= GtsTestInit.findText(dialog, "发现新版本，请更新后进入游戏") != null;
        }
        assertTrue(updatePrompt);
    }

    @Test
    public void loginCachedLoginCancelFailureLogoutAndSwitch() throws Exception {
        launch();
        tap("账号");
        tap("登录");
        String uid = GlobalEnv.get(FNKey.FNKEY_uid);
        assertFalse(uid.isEmpty());
        assertTrue(traced("access_token\\\":\\\""));
        FNAdapterHaoYouKB adapter = HaoYouKBApplication.mAdapter;
        assertEquals(uid, adapter.getUid());

        List<String> traces = AppHost.traces();
        tap("登录");
        String cached = AppHost.traces().get(AppHost.traces().size() - 1);
        assertTrue(cached, cached.startsWith("用户回调: code=1") && cached.contains(uid) && !cached.contains("access_token2\\\":\\\"\\\""));
        // The line before the repeated login carries an empty access_token2, and the cached
        // answer's line does not.
        assertTrue(traces.get(traces.size() - 1).contains("access_token2\\\":\\\"\\\""));

        tap("登出");
        // The next login fails: 2003 gives cancel code -2, and 500 gives code 0 with the SDK's
        // code and message.
        HykbLogin.failNextLogin(2003, "取消");
        tap("登录");
        assertTrue(traced("用户回调: code=-2"));
        HykbLogin.failNextLogin(500, "网络错误");
        tap("登录");
        assertTrue(traced("用户回调: code=0, msg=登录失败 code = 500, msg = 网络错误"));

        tap("登出");
        assertTrue(traced("logout 回调: code=1"));
        // Logout clears the adapter's uid to "".
        assertEquals("", adapter.getUid());

        tap("切换账号");
        String switched = GlobalEnv.get(FNKey.FNKEY_uid);
        assertFalse(switched.isEmpty());
        // Switching account signs in as a different uid.
        assertNotEquals(uid, switched);
    }

    @Test
    public void payOrdersThenAnswersUnpaidOrPaidWithOneRecharge() throws Exception {
        launch();
        tap("账号");
        tap("登录");
        tap("支付");
        tap("发起支付");
        // The first payment registers one order, then answers 0 with code 4001.
        assertEquals(1, FNOrderServer.orders().size());
        assertTrue(traced("pay返回 0") && traced("code = 4001"));

        tap("price=1.5");
        tap("发起支付");
        // An amount with a fraction such as 1.5 is refused, and the message names the price.
        assertTrue(traced("金额格式不正确，price=1.5"));

        tap("price=6");
        HykbPay.setTestPaid(true);
        MobileEvent.clearCommittedEvents();
        tap("发起支付");
        assertTrue(traced("pay返回 1"));
        List<String> orders = new ArrayList<>(FNOrderServer.orders().keySet());
        // Marking the newest order paid and settling 11 s lets the payment check finish, which
        // commits exactly one $Recharge event.
        FNOrderServer.markPaid(orders.get(orders.size() - 1));
        settle(11000);
        assertEquals(1, events().size());
        assertTrue(events().get(0), events().get(0).startsWith("$Recharge"));
    }

    @Test
    public void logCallsKeepTheRoleAndSendGtsEvents() {
        launch();
        tap("账号");
        tap("登录");
        MobileEvent.clearCommittedEvents();
        tap("角色");
        tap("roleId=77");
        tap("roleName=勇者");
        tap("serverId=3");
        tap("roleLevel=12");
        tap("登录完成");
        tap("选服");
        tap("创建角色");
        tap("角色升级");
        tap("进入游戏");
        SsjjFNLogManager log = SsjjFNLogManager.getInstance();
        // The log manager keeps the uid and the role fields given before these calls.
        assertEquals(GlobalEnv.get(FNKey.FNKEY_uid), log.getUid());
        assertEquals("77", log.getRoleId());
        assertEquals("勇者", log.getRoleName());
        assertEquals("3", log.getServerId());
        // Only login, role creation and level-up send events; 选服 and 进入游戏 add none.
        assertEquals("[$Login{method=快爆, success=true}, $CreateRole{role=勇者}, $UpdateLevel{level=12}]", events().toString());

        tap("roleLevel=十二");
        tap("角色升级");
        // A non-numeric level sends no new level event, so the count stays at 3.
        assertEquals(3, events().size());
    }

    @Test
    public void exitReleasesAndFinishes() {
        Activity console = launch();
        tap("退出");
        tap("退出游戏");
        // Exiting releases the SDK and finishes the console.
        assertTrue(traced("release"));
        assertTrue(console.isFinishing());
    }
}
