/*
 * Tests GtsCore.init directly rather than through GtsTestInit, so it can pass bad options. setUp
 * starts GtsServer and builds a fresh activity. A Result listener records the outcome, and the
 * assertions read what init stored in GtsCore and InitManager. Argument errors are reported
 * synchronously, while server lookups answer later on the main looper.
 */
package com.brivino.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivino.sdk.core.bean.InitData;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.listener.GtsInitListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gts.GtsServer;

@RunWith(RobolectricTestRunner.class)
public class GtsCoreTest {

    private Activity activity;

    @Before
    public void setUp() {
        GtsServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the listener was told: "ok", or the failure code and message. */
    private static final class Result implements GtsInitListener {
        /**
         * Volatile so that the poll in await sees a value written on another thread; null until
         * the listener fires.
         */
        volatile String outcome;

        @Override
        public void onSucceed() {
            outcome = "ok";
        }

        @Override
        public void onFailed(int code, String msg) {
            outcome = code + ":" + msg;
        }

        /** The request runs on a pool thread and answers on the paused main looper. */
        String await() throws InterruptedException {
            // Unlike GtsTestInit.await, this returns null instead of failing when 15 s pass with
            // no outcome.
            long deadline = System.currentTimeMillis() + 15000;
            while (outcome == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return outcome;
        }
    }

    private GtsCoreOptions options(String gameId) {
        return new GtsCoreOptions.Builder().setContext(activity).setGameId(gameId).setKey("key")
                .setChannel("3839").setOrientation(0).build();
    }

    @Test
    public void initLoadsTheGameInitDataFromTheServer() throws Exception {
        GtsCoreOptions options = options("YOUR_GTS_GAME_ID");
        Result result = new Result();
        GtsCore.init(activity, options, result);

        assertEquals("ok", result.await());
        assertTrue(GtsCore.isInited());
        // init keeps the very options object and activity it was given.
        assertSame(options, GtsCore.options);
        assertSame(activity, GtsCore.getActivity());
        InitData data = InitManager.getInstance().getInitData();
        assertEquals("快爆测试游戏", data.game.gameInfo.getGameName());
        assertEquals("http://127.0.0.1:18380/billboard", data.game.billboardDomain);
        // Index 1 is the second of the two DLC entries; DlcTest reads the same list through
        // GtsDLC.
        assertEquals("dlc_002", data.game.dlcConfigDataList.get(1).getSkuId());
        // Platform data stays raw JSON, so each config is read by key rather than through a bean.
        assertEquals("请输入礼包码兑换礼包",
                data.platform.dataJson.getJSONObject("giftCodeConfig").getString("popContent"));
        assertEquals(1, data.platform.dataJson.getJSONObject("activationCodeConfig").getInt("state"));
    }

    @Test
    public void initReportsBadArgumentsAndServerErrors() throws Exception {
        Result empty = new Result();
        GtsCore.init(activity, options(""), empty);
        // Read without await: an empty gameId is refused before any request is made.
        assertEquals(CommonConstant.GTS_CODE_COMMON_OPTIONS_GID_NULL + ":gameId is null", empty.outcome);

        Result noKey = new Result();
        // This builder sets no key, and the reported failure names exactly that.
        GtsCore.init(activity, new GtsCoreOptions.Builder().setContext(activity).setGameId("g").build(), noKey);
        assertEquals(CommonConstant.GTS_CODE_COMMON_OPTIONS_KEY_NULL + ":key is null", noKey.outcome);

        Result unknown = new Result();
        GtsCore.init(activity, options("NO_SUCH_GAME"), unknown);
        // A well-formed but unknown game id does reach the server, so this case has to be awaited.
        assertEquals(GtsServer.CODE_GAME_NOT_FOUND + ":游戏不存在", unknown.await());
    }
}
