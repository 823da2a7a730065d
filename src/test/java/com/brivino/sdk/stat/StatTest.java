/*
 * Checks that GtsStat events reach the analytics library only once the core is inited, and checks
 * the names and properties they carry. The test reads the events back through MobileEvent's list
 * of committed events.
 */
package com.brivino.sdk.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.api.MobileEvent;

import com.brivino.sdk.GtsTestInit;
import com.brivino.sdk.core.GtsCore;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatTest {

    @Test
    public void eventsReachAnalyticsWithTheirPropertiesOnlyAfterInit() throws Exception {
        // Other tests in this sandbox may have inited the core already: start from "not inited".
        Field inited = GtsCore.class.getDeclaredField("inited");
        inited.setAccessible(true);
        // The flag is private and static, so it is reset by reflection before the first commit.
        inited.setBoolean(null, false);
        MobileEvent.clearCommittedEvents();
        GtsStat.loginEvent("phone", true).commit();
        // A commit before init records nothing, and that login does not reappear once init has
        // run.
        assertTrue(MobileEvent.getCommittedEvents().isEmpty());

        GtsTestInit.init();
        GtsStat.startEvent().commit();
        // Init fills the analytics basic info with the SDK version and the channel "3839" that
        // GtsTestInit passes to setChannel.
        JSONObject basic = new JSONObject(MobileAnalytics.getBasicInfo());
        assertEquals("1.0.3.1", basic.getString("gts_sdk_version"));
        assertEquals("3839", basic.getString("channel_id"));

        GtsStat.loginEvent("phone", true).commit();
        GtsStat.createRoleEvent("hero").commit();
        GtsStat.updateLevelEvent(7).commit();
        GtsStat.rechargeEvent(6.5f, "钻石").commit();
        List<MobileEvent> events = MobileEvent.getCommittedEvents();
        assertEquals(4, events.size());
        assertEquals("$Login", events.get(0).getName());
        assertEquals("phone", events.get(0).getProperties().get("method"));
        assertEquals(true, events.get(0).getProperties().get("success"));
        assertEquals("$CreateRole", events.get(1).getName());
        assertEquals("hero", events.get(1).getProperties().get("role"));
        assertEquals("$UpdateLevel", events.get(2).getName());
        assertEquals(7, events.get(2).getProperties().get("level"));
        Map<String, Object> recharge = events.get(3).getProperties();
        assertEquals("$Recharge", events.get(3).getName());
        // The float 6.5 arrives as a BigDecimal with two decimal places. The expected value is
        // therefore "6.50", because BigDecimal.equals also compares scale. The currency is fixed
        // to CNY.
        assertEquals(new BigDecimal("6.50"), recharge.get("money"));
        assertEquals("CNY", recharge.get("currency"));
        assertEquals("钻石", recharge.get("goods_name"));
    }
}
