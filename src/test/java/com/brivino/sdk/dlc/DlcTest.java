/*
 * Tests the DLC module after a full GtsTestInit.init. The product list comes straight from the
 * init data. The per-user config is fetched, and its signature is checked against the user id.
 * Outcome turns the listener's answer into a string.
 */
package com.brivino.sdk.dlc;

import static org.junit.Assert.assertEquals;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.dlc.bean.GtsDLCConfig;
import com.brivino.sdk.dlc.bean.GtsDLCUserConfig;
import com.brivino.sdk.dlc.listener.GtsUserConfigListener;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DlcTest {

    @Before
    public void setUp() {
        GtsTestInit.init();
    }

    /** "flag:" + the user's flag, or code + ":" + msg. */
    static final class Outcome implements GtsUserConfigListener {
        volatile String value;

        @Override
        public void onSuccess(GtsDLCUserConfig config) {
            value = "flag:" + config.getFlag();
        }

        @Override
        public void onFailed(int code, String msg) {
            value = code + ":" + msg;
        }
    }

    @Test
    public void dlcConfigComesFromTheInitData() {
        List<GtsDLCConfig> configs = GtsDLC.getDlcConfig();
        assertEquals(2, configs.size());
        assertEquals("dlc_001", configs.get(0).getSkuId());
        // The second entry's name and the first entry's discount price come from the init data,
        // the price as a string.
        assertEquals("豪华礼包", configs.get(1).getName());
        assertEquals("3.00", configs.get(0).getDiscountMoney());
    }

    @Test
    public void userConfigIsUnpaidAndItsSignatureIsChecked() {
        Outcome paid = new Outcome();
        GtsDLC.loadUserConfig("user-1", paid);
        GtsTestInit.await(() -> paid.value != null);
        assertEquals("flag:0", paid.value);

        // Checked with another user's key, the server's signature no longer matches.
        Outcome tampered = new Outcome();
        GtsDLC.loadUserConfig("user-2", tampered);
        // The id is changed after the request is sent but before its answer is handled.
        // Verification therefore uses user-3 while the server signed for user-2, and the check
        // fails with 250002.
        DlcManagerHolder.manager.userId = "user-3";
        GtsTestInit.await(() -> tampered.value != null);
        assertEquals("250002:校验异常", tampered.value);
    }
}
