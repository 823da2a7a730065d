package com.lanvelor.fnsdk.lib.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.platform.FNAdapterFake;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        return (code, msg, d) -> {
            backs.add(code + " " + msg);
            data = d;
        };
    }

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(SsjjFNSDK.class, "sInstance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        setAdapter("Fake");
    }

    private static void setAdapter(String name) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(SsjjFNSDK.META_ADAPTER, name);
    }

    private void init() {
        FNParam param = new FNParam();
        param.putObj("activity", activity);
        FNSDK.init(param, rec());
    }

    @Test
    public void paramJsonRoundTripKeepsStringsApartFromNestedParamsAndConvertsDefaults() {
        FNParam inner = new FNParam();
        inner.put("a", "1");
        FNParam param = new FNParam();
        param.put("n", "7");
        param.putObj("inner", inner);
        param.putObj("view", new Object());
        assertEquals("{\"n\":\"7\",\"inner\":{\"a\":\"1\"}}", param.toJson());

        FNParam back = new FNParam(param.toJson());
        assertEquals(param.toJson(), back.toJson());
        assertEquals(Arrays.asList("n"), new ArrayList<>((java.util.Collection<String>) back.keys()));
        assertEquals(Arrays.asList("inner"), new ArrayList<>((java.util.Collection<String>) back.objKeys()));
        assertEquals(7, (int) back.get("n", 0));
        assertEquals(7L, (long) back.get("n", 0L));
        assertEquals(-1, (int) back.get("missing", -1));
        back.put("x", "abc");
        assertEquals(-1, (int) back.get("x", -1));
        assertEquals("abc", back.get("x", ""));
    }

    @Test
    public void initWithoutAdapterClassFailsNamingIt() {
        setAdapter("Missing");
        init();
        assertEquals(1, backs.size());
        assertTrue(backs.get(0), backs.get(0).startsWith(FNCode.FAIL + " ")
                && backs.get(0).contains("com.lanvelor.fnsdk.platform.FNAdapterMissing"));
    }

    @Test
    public void initResultReachesInitStateCallbacksRegisteredBeforeAndAfter() {
        FNSDK.invoke("setCallbackInitState", null, rec());
        assertTrue(backs.isEmpty());
        init();
        FNSDK.invoke("setCallbackInitState", null, rec());
        assertEquals(3, backs.size());
        for (String b : backs) {
            assertTrue(b, b.startsWith(FNCode.SUCC + " "));
        }
    }

    @Test
    public void invokeRoutesToOwnAdapterAndSpecialFunctionsElseFails() {
        init();
        backs.clear();
        Object obj = new Object();
        FNParam in = new FNParam();
        in.put("text", "hi");
        in.putObj("obj", obj);
        assertTrue(FNSDK.invoke("echo_adapter", in, rec()));
        assertEquals("1 echo_adapter", backs.get(0));
        assertEquals("hi", data.get("text"));
        assertSame(obj, data.getObj("obj"));

        FNSDK.invoke("echo_special", null, rec());
        assertEquals("1 echo_special", backs.get(1));

        assertFalse(FNSDK.invoke("nothing", null, rec()));
        assertFalse(FNSDK.invoke("switchUser", null, null));
        assertTrue(backs.get(2), backs.get(2).startsWith(FNCode.FAIL + " ") && backs.get(2).contains("nothing"));
        assertEquals(3, backs.size());

        for (String f : new String[]{"getPlatformInfo", "pay", "logout", "echo_adapter", "echo_special"}) {
            assertTrue(f, FNSDK.isSupport(f));
        }
        assertFalse(FNSDK.isSupport("nothing") || FNSDK.isSupport("switchUser"));
    }

    @Test
    public void userResultsReachCallerAndUserCallbackAndLogoutFiresEvent() {
        init();
        backs.clear();
        List<String> registered = new ArrayList<>();
        List<String> events = new ArrayList<>();
        FNEventManager.getInstance().addObserver(new String[]{"logout"},
                (code, msg, d) -> events.add(d.get("eventName") + " " + d.get("eventState") + " " + d.get("eventData")));
        FNSDK.invoke("setCallbackUser", null, (code, msg, d) -> registered.add(code + " " + msg));

        FNAdapterFake.loginResult = 0;
        FNSDK.invoke("login", null, rec());
        assertEquals("1 login", backs.get(0));
        assertEquals(Arrays.asList("u1", "n1", "{}"), Arrays.asList(data.get("uid"), data.get("name"), data.get("ext")));
        FNAdapterFake.loginResult = 1;
        FNSDK.invoke("login", null, rec());
        FNAdapterFake.loginResult = 2;
        FNSDK.invoke("login", null, rec());
        assertTrue(events.isEmpty());
        FNSDK.invoke("logout", null, rec());

        List<String> expected = Arrays.asList("1 login", FNCode.FAIL + " bad", FNCode.CANCEL + " 取消登录", "1 logout");
        assertEquals(expected, backs);
        assertEquals(expected, registered);
        assertEquals(Arrays.asList("logout 1 "), events);
    }

    @Test
    public void platformAndDeviceInfoAnswerTheirKeys() {
        init();
        FNSDK.invoke("getPlatformInfo", null, rec());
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
        FNSDK.invoke("showExitDialog", null, rec());
        init();
        FNSDK.invoke("showExitDialog", null, rec());
        assertEquals(FNCode.EXIT_GAME_DIALOG + " ", backs.get(0).substring(0, 2));
        assertEquals("1 退出游戏", backs.get(2));
    }

    private static Set<String> keys(FNParam param) {
        Set<String> keys = new HashSet<>();
        for (String key : param.keys()) keys.add(key);
        return keys;
    }
}
