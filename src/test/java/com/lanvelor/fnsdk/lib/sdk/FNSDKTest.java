/*
 * Tests the FNSDK facade directly against the HaoYouKB adapter that is loaded after launch. rec
 * gives a callback that appends "code msg" to backs and keeps the last data; init calls FNSDK.init
 * with the launched activity, then settles for 300 ms. Several tests clear SsjjFNSDK's sInstance
 * so the next call runs with no instance, or so init builds a new one. setAdapter changes the
 * adapter name in the app's manifest metadata.
 */
package com.lanvelor.fnsdk.lib.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.demo.AppHost;
import com.lanvelor.fnsdk.platform.HaoYouKBApplication;
import com.m3839.sdk.login.HykbLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FNSDKTest {
    private final List<String> backs = new ArrayList<>();
    private FNParam data;
    private Activity activity;

    private FNBack rec() {
        // Every call through this callback adds one entry, so backs.size counts the answers across
        // all callbacks from rec.
        return (code, msg, d) -> {
            backs.add(code + " " + msg);
            data = d;
        };
    }

    @Before
    public void setUp() {
        activity = AppHost.launch();
    }

    private static void setAdapter(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter name is read from the application's metaData under META_ADAPTER, so changing
        // the package manager's copy changes what init loads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(SsjjFNSDK.META_ADAPTER, name);
    }

    private void init() {
        FNParam param = new FNParam();
        param.putObj("activity", activity);
        FNSDK.init(param, rec());
        AppHost.settle(300);
    }

    @Test
    public void paramJsonRoundTripKeepsStringsApartFromNestedParamsAndConvertsDefaults() {
        FNParam inner = new FNParam();
        inner.put("a", "1");
        FNParam param = new FNParam();
        param.put("n", "7");
        param.putObj("inner", inner);
        param.putObj("view", new Object());
        // toJson keeps string entries and nested FNParam objects, and drops the plain Object under
        // "view".
        assertEquals("{\"n\":\"7\",\"inner\":{\"a\":\"1\"}}", param.toJson());

        FNParam back = new FNParam(param.toJson());
        assertEquals(param.toJson(), back.toJson());
        // After the round trip, "n" is back among the string keys and "inner" among the object
        // keys.
        assertEquals(Arrays.asList("n"), new ArrayList<>((java.util.Collection<String>) back.keys()));
        assertEquals(Arrays.asList("inner"), new ArrayList<>((java.util.Collection<String>) back.objKeys()));
        // get converts the string by the type of its default: "7" gives 7 as an int and 7L as a
        // long.
        assertEquals(7, (int) back.get("n", 0));
        assertEquals(7L, (long) back.get("n", 0L));
        assertEquals(-1, (int) back.get("missing", -1));
        back.put("x", "abc");
        // "abc" cannot become an int, so the default -1 comes back, while a string default returns
        // the text.
        assertEquals(-1, (int) back.get("x", -1));
        assertEquals("abc", back.get("x", ""));
    }

    @Test
    public void initWithoutAdapterClassFailsNamingIt() {
        setAdapter("Missing");
        // With no instance, init builds a new one, and the class name is formed as
        // "com.lanvelor.fnsdk.platform.FNAdapter" plus the metadata name, so "Missing" names a
        // class that cannot be found. The name is set back at once so later tests load HaoYouKB.
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        init();
        setAdapter("HaoYouKB");
        assertEquals(1, backs.size());
        assertTrue(backs.get(0), backs.get(0).startsWith(FNCode.FAIL + " ")
                && backs.get(0).contains("com.lanvelor.fnsdk.platform.FNAdapterMissing"));
    }

    @Test
    public void initResultReachesInitStateCallbacksRegisteredBeforeAndAfter() {
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        FNSDK.invoke("setCallbackInitState", null, rec());
        assertTrue(backs.isEmpty());
        init();
        FNSDK.invoke("setCallbackInitState", null, rec());
        // The three successes are the callback registered before init, init's own callback, and
        // the one registered after init.
        assertEquals(3, backs.size());
        for (String b : backs) {
            assertTrue(b, b.startsWith(FNCode.SUCC + " "));
        }
    }

    @Test
    public void invokeRoutesToOwnAdapterAndSpecialFunctionsElseFails() {
        Object config = new Object();
        FNParam in = new FNParam();
        in.putObj("configuration", config);
        // onConfigurationChanged is accepted but sends no answer, which is why only two answers
        // are recorded in all.
        assertTrue(FNSDK.invoke("onConfigurationChanged", in, rec()));
        // Before login the nickname call fails with "nickName为空".
        FNSDK.invoke("getUserNickName", null, rec());
        AppHost.settle(200);
        assertEquals(FNCode.FAIL + " nickName为空", backs.get(0));
        assertFalse(FNSDK.invoke("nothing", null, rec()));
        assertTrue(backs.get(1), backs.get(1).startsWith(FNCode.FAIL + " ") && backs.get(1).contains("nothing"));
        assertEquals(2, backs.size());

        for (String f : new String[]{"getPlatformInfo", "pay", "switchUser", "onRequestPermissionsResult", "getUserNickName"}) {
            assertTrue(f, FNSDK.isSupport(f));
        }
        assertFalse(FNSDK.isSupport("nothing"));
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        // Without an instance, calls that need the adapter are not supported.
        assertFalse(FNSDK.isSupport("switchUser") || FNSDK.isSupport("logout") || FNSDK.isSupport("getUserNickName"));
    }

    @Test
    public void userResultsReachCallerAndUserCallbackAndLogoutFiresEvent() {
        List<String> registered = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // The observer formats each logout event as name, state and data; the expected result
        // "logout 1 " has empty data.
        FNEventManager.getInstance().addObserver(new String[]{"logout"},
                (code, msg, d) -> events.add(d.get("eventName") + " " + d.get("eventState") + " " + d.get("eventData")));
        FNSDK.invoke("setCallbackUser", null, (code, msg, d) -> registered.add(code + " " + msg));

        FNSDK.invoke("login", null, rec());
        AppHost.settle(200);
        assertEquals("1 login", backs.get(0));
        assertEquals(HaoYouKBApplication.mAdapter.getUid(), data.get("uid"));
        assertTrue(data.get("ext").contains("access_token"));
        FNSDK.invoke("logout", null, rec());
        // failNextLogin makes only the next login fail; 500 becomes a FAIL line quoting code and
        // msg, and 2003 becomes CANCEL.
        HykbLogin.failNextLogin(500, "bad");
        FNSDK.invoke("login", null, rec());
        HykbLogin.failNextLogin(2003, "cancel");
        FNSDK.invoke("login", null, rec());
        AppHost.settle(200);
        assertEquals(Arrays.asList("logout 1 "), events);

        List<String> expected = Arrays.asList("1 login", "1 logout", FNCode.FAIL + " 登录失败 code = 500, msg = bad",
                FNCode.CANCEL + " 取消登录");
        assertEquals(expected, backs);
        // The registered user callback sees the same four results, in the same order, as the
        // caller.
        assertEquals(expected, registered);
    }

    @Test
    public void platformAndDeviceInfoAnswerTheirKeys() {
        FNSDK.invoke("getPlatformInfo", null, rec());
        // The key sets must match exactly, with nothing missing and nothing extra.
        assertEquals(new HashSet<>(Arrays.asList("fngid", "fnpid", "fnpidraw", "fnptag", "fnptagraw", "channelFN")), keys(data));
        FNSDK.invoke("getDeviceInfo", null, rec());
        assertEquals(new HashSet<>(Arrays.asList("deviceId", "deviceName", "deviceType", "networkName", "operatorName",
                "appVersion", "sdkVersion", "osVersion", "packageName", "oaid", "deviceIdRaw", "mnqTag", "appName",
                "phoneBrand")), keys(data));
        assertEquals(activity.getPackageName(), data.get("packageName"));
        assertEquals("FNSDK Demo", data.get("appName"));
    }

    @Test
    public void exitDialogIsThePlatformsOrElseTheGames() {
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        FNSDK.invoke("showExitDialog", null, rec());
        init();
        FNSDK.invoke("showExitDialog", null, rec());
        // Before init the game's own exit dialog is requested; the first two characters of the
        // line are a one-digit code and a space.
        assertEquals(FNCode.EXIT_GAME_DIALOG + " ", backs.get(0).substring(0, 2));
        // Index 1 holds the init result, so the platform dialog's answer is at index 2.
        assertEquals("1 退出游戏", backs.get(2));
    }

    /**
     * Copying into a set makes the comparison ignore key order.
     */
    private static Set<String> keys(FNParam param) {
        Set<String> keys = new HashSet<>();
        for (String key : param.keys()) keys.add(key);
        return keys;
    }
}
