/*
 * Drives the HaoYouKB console group through the launched app, checking each call's result line.
 * The tap helper returns the last "回调: code=" line that a tap added, and data parses the JSON that
 * follows ", data=". The login, dialog, editText and type helpers sign in and fill the SDK's
 * dialogs. Input lines keep their values between taps, so each test sets only what changes. Calls
 * that open a dialog or page give no line at once and answer only when it closes.
 */
package com.lanvelor.fnsdk.demo.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivino.sdk.support.SupportJsInterface;
import com.brivino.sdk.support.ui.SupportWebActivity;
import com.lanvelor.fnsdk.demo.AppHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import cn.m4399.analy.api.MobileEvent;

/**
 * The HaoYouKB console group, driven from the app's start by tapping its buttons and input lines.
 * The demo layer reports success as code=1 and failure as code=0.
 */
@RunWith(RobolectricTestRunner.class)
public class TestAdapter_HaoYouKBTest {

    @Before
    public void setUp() {
        AppHost.launch();
    }

    /** Taps the button and gives the group's result line it brought ("" if none). */
    private static String tap(String button) {
        // Only lines added by this tap are searched. The scan runs backwards so the latest result
        // line wins, and it gives "" when the tap shows UI and answers later.
        int from = AppHost.traces().size();
        AppHost.tap(button);
        List<String> traces = AppHost.traces();
        for (int i = traces.size() - 1; i >= from; i--) {
            if (traces.get(i).contains(" 回调: code=")) {
                return traces.get(i);
            }
        }
        return "";
    }

    private static JSONObject data(String result) throws Exception {
        // The offset 7 is the length of ", data=", so parsing starts at the JSON object that ends
        // the line.
        return new JSONObject(result.substring(result.indexOf(", data=") + 7));
    }

    private static void has(String result, String... parts) {
        for (String part : parts) {
            // The failure message names the missing part together with the whole line.
            assertTrue(result + " lacks " + part, result.contains(part));
        }
    }

    /** Signs in through the console; gives the uid. */
    private static String login() throws Exception {
        // The first tap opens the account group, then its login button is tapped; the newest trace
        // must be the successful user callback, whose data carries the uid.
        AppHost.tap("账号");
        AppHost.tap("登录");
        List<String> traces = AppHost.traces();
        String line = traces.get(traces.size() - 1);
        has(line, "用户回调: code=1");
        return data(line).getString("uid");
    }

    private static Dialog dialog() {
        // Robolectric records the latest dialog created, and the check also requires it to be
        // showing, so an already dismissed dialog fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the open dialog's code field. */
    private static void type(String text) {
        // Searching from the window's decor view finds the open dialog's first text field.
        editText(dialog().getWindow().getDecorView()).setText(text);
    }

    @Test
    public void gtsActivationGiftBillboardSupportAndDlc() throws Exception {
        // Before login, calls that need a user answer code=0 naming the empty uid or nickName.
        has(tap("GTS加载DLC用户配置"), "code=0", "uid为空");
        has(tap("快爆获取昵称"), "code=0", "nickName为空");
        String uid = login();
        String nickName = data(tap("快爆获取昵称")).getString("nickName");
        assertFalse(nickName.isEmpty());
        // Both nickname calls must agree on the logged-in user's name.
        assertEquals(nickName, data(tap("快爆用户昵称")).getString("nickName"));

        // Activation: the device is not activated and the licence stand-in refuses every code.
        has(tap("GTS设备激活状态"), "设备未激活", "\"isActivated\":\"false\"");
        AppHost.tap("code=ANYCODE");
        has(tap("GTS使用激活码"), "code=0", "激活码无效");
        // The popup gives no result line at once; its prompt text shows on screen instead.
        assertEquals("", tap("GTS激活码弹窗"));
        assertTrue(AppHost.texts().contains("请输入激活码激活游戏"));
        type("ANYCODE");
        AppHost.tap("激活");
        assertTrue(AppHost.texts().contains("激活码无效"));
        // Dismissing now keeps later dialog() calls from finding this dialog.
        dialog().dismiss();

        // Gift codes: once per user, and recorded.
        AppHost.tap("code=GTSNEWBIE");
        has(tap("GTS使用礼包码"), "code=1", "\"giftName\":\"新手礼包\"");
        // The same code a second time is refused as already used.
        has(tap("GTS使用礼包码"), "code=0", "礼包码已使用");
        tap("GTS礼包码弹窗");
        type("GTSVIP");
        has(tap("兑换"), "code=1", "\"giftName\":\"VIP礼包\"");
        // A successful redeem closes its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        has(tap("GTS礼包码使用记录"), "code=1", "GTSNEWBIE", "GTSVIP");

        // Billboard: enabled, unread, and the open call answers when the page closes.
        has(tap("GTS公告是否开启"), "code=1", "\"enable\":\"true\"");
        has(tap("GTS公告未读消息"), "code=1", "\"unread\":\"true\"");
        assertEquals("", tap("GTS打开公告"));
        // The billboard answers only after its dialog closes, so the traces are collected from
        // this point, after 500 ms of settling.
        int from = AppHost.traces().size();
        dialog().dismiss();
        AppHost.settle(500);
        has(String.join("\n", AppHost.traces().subList(from, AppHost.traces().size())),
                "HaoYouKB_gtsOpenBillboard 回调: code=1, msg=打开公告成功");

        // Support with an empty uid input opens its page for the logged-in uid.
        has(tap("打开快爆客服"), "code=1", "uid = " + uid);
        // The support call leaves its web page on top, and the page's JavaScript interface holds
        // the uid it was opened for.
        SupportWebActivity page = (SupportWebActivity) AppHost.top();
        SupportJsInterface js = (SupportJsInterface) shadowOf(page.webView).getJavascriptInterface(SupportWebActivity.JS_INTERFACE_NAME);
        assertEquals(uid, js.getUid());
        // The page is finished and settled so the console is back on top before the next tap.
        page.finish();
        AppHost.settle(300);

        // DLC: the config from the init data; the user has not paid.
        has(tap("GTS获取DLC配置"), "code=1", "dlc_001", "dlc_002");
        JSONObject config = new JSONObject(data(tap("GTS加载DLC用户配置")).getString("dlcUserConfigJsonStr"));
        // A flag of "0" means the user has not paid for any DLC.
        assertEquals("0", config.getString("flag"));
    }

    @Test
    public void auxCodesPagesAndHykbBillboard() throws Exception {
        login();
        tap("快爆激活码校验");
        type("ANYCODE");
        // OK submits the code typed into the SDK's dialog, and this code is refused.
        has(tap("OK"), "code=0", "activation code refused");
        has(tap("快爆设备是否已激活"), "code=1", "\"isActivated\":\"false\"");
        has(tap("快爆激活码UI文案"), "code=1", "\"title\":\"激活码\"", "\"linkTitle\":\"获取激活码\"");
        AppHost.tap("code=ANYCODE");
        has(tap("快爆激活码无UI激活"), "code=0", "activation code refused");

        // Gift codes: through the SDK's screen, which closes before the answer, and without it.
        tap("快爆礼包码校验");
        type("NEWBIE001");
        has(tap("OK"), "code=1", "\"giftName\":\"新手礼包\"");
        // The gift dialog closes before its result line arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        has(tap("快爆礼包码UI文案"), "code=1", "\"title\":\"礼包码\"");
        AppHost.tap("code=VIP888");
        has(tap("快爆礼包码无UI激活"), "code=1", "\"giftName\":\"豪华礼包\"");
        // A second use of VIP888 is refused as already used.
        has(tap("快爆礼包码无UI激活"), "code=0", "already used");

        AppHost.tap("biz=abc");
        // A non-integer biz fails before any page is shown.
        has(tap("快爆页面详情"), "code=0", "biz非整型");
        AppHost.tap("biz=2");
        has(tap("快爆页面详情"), "code=1");
        assertTrue(AppHost.texts().contains("page detail 2"));
        // Each OK closes the dialog the previous call showed.
        AppHost.tap("OK");
        has(tap("快爆加入QQ群"), "code=1");
        AppHost.tap("OK");
        has(tap("快爆业务弹窗"), "code=1");
        assertTrue(AppHost.texts().contains("biz dialog 2"));
        AppHost.tap("OK");
        has(tap("快爆评论弹窗"), "code=1");
        AppHost.tap("OK");

        // The Hykb billboard panel reports when it closes.
        assertEquals("", tap("快爆公告面板"));
        // The billboard panel's result line comes only when OK closes it.
        has(tap("OK"), "HaoYouKB_openBillBoardPanel 回调: code=1");
        has(tap("快爆公告未读状态"), "code=1", "\"unread\":\"true\"");
    }

    @Test
    public void hykbDlcAndArchives() throws Exception {
        login();
        // dlcInfoJsonStr is a JSON array kept as a string inside data; its first item is SKU 101
        // priced 6.
        JSONObject first = new org.json.JSONArray(data(tap("快爆所有DLC信息")).getString("dlcInfoJsonStr")).getJSONObject(0);
        assertEquals("101", first.getString("skuId"));
        assertEquals(6, first.getInt("price"));
        AppHost.tap("skuId=101");
        AppHost.tap("goodsName=DLC一");
        has(tap("快爆购买DLC"), "code=0", "not paid");
        AppHost.tap("code=BAD");
        // A bad exchange code fails, but the line still echoes the skuId.
        has(tap("快爆兑换DLC"), "code=0", "\"skuId\":\"101\"");
        has(tap("快爆查询DLC"), "code=1", "\"value\":\"0\"");
        has(tap("快爆查询所有DLC"), "code=1", "\"101\":\"0\"", "\"102\":\"0\"");
        // Clearing first means exactly one event comes from this call.
        MobileEvent.clearCommittedEvents();
        has(tap("快爆DLC购买事件测试"), "code=1");
        List<MobileEvent> events = MobileEvent.getCommittedEvents();
        assertEquals(1, events.size());
        assertEquals("$Recharge", events.get(0).getName());
        // BigDecimal.equals also compares scale, so the money must be exactly "1.00"; "1.0" would
        // not match.
        assertEquals(new BigDecimal("1.00"), events.get(0).getProperties().get("money"));
        assertEquals("测试DLC商品", events.get(0).getProperties().get("goods_name"));

        // Archives of the three kinds, each read back; then all listed.
        AppHost.tap("archivesTitle=标题");
        AppHost.tap("archivesContent=内容A");
        has(tap("快爆保存存档"), "code=1");
        AppHost.tap("archivesId=2");
        // Title and content inputs remain set, so archive 2 reuses the title and only the type and
        // content change.
        AppHost.tap("archivesType=bytes");
        AppHost.tap("archivesContent=字节内容");
        has(tap("快爆保存存档"), "code=1");
        File file = File.createTempFile("hykb", ".sav");
        file.deleteOnExit();
        Files.write(file.toPath(), "文件内容".getBytes(StandardCharsets.UTF_8));
        AppHost.tap("archivesId=3");
        // A path archive reads its content from the file, as the read back of id 3 shows.
        AppHost.tap("archivesType=path");
        AppHost.tap("archivesPath=" + file.getPath());
        has(tap("快爆保存存档"), "code=1");
        has(tap("快爆读取存档"), "code=1", "\"archivesContent\":\"文件内容\"");
        AppHost.tap("archivesId=2");
        has(tap("快爆读取存档"), "code=1", "\"archivesContent\":\"字节内容\"");
        AppHost.tap("archivesId=1");
        has(tap("快爆读取存档"), "code=1", "\"archivesTitle\":\"标题\"", "\"archivesContent\":\"内容A\"");
        JSONObject all = data(tap("快爆查询所有存档"));
        // All three archives are listed, keyed by their ids.
        assertEquals(3, all.length());
        assertEquals("2", all.getJSONObject("2").getString("archivesId"));
        AppHost.tap("archivesId=0");
        // Id 0 and a non-numeric id both give the same refusal, on read and on save.
        has(tap("快爆读取存档"), "code=0", "存档ID不是大于0整数");
        AppHost.tap("archivesId=x");
        has(tap("快爆保存存档"), "code=0", "存档ID不是大于0整数");
    }

    @Test
    public void cloudDataEventsShareAndAchievements() throws Exception {
        String uid = login();
        AppHost.tap("customName=存档一");
        AppHost.tap("customData={\"lv\":3}");
        // The save answers with its saveId, and the read's result string holds a JSON object keyed
        // by that id.
        String saveId = data(tap("云存档保存")).getString("saveId");
        JSONObject saved = new JSONObject(data(tap("云存档读取")).getString("result")).getJSONObject(saveId);
        assertEquals("存档一", saved.getString("customName"));
        assertEquals("{\"lv\":3}", saved.getString("customData"));
        assertEquals(uid, saved.getString("uid"));
        AppHost.tap("saveId=" + saveId);
        has(tap("云存档删除"), "code=1");
        // The saveId input is cleared again before the read that checks the deleted save is gone.
        AppHost.tap("saveId=");
        assertFalse(new JSONObject(data(tap("云存档读取")).getString("result")).has(saveId));
        // A stored save that lacks a field fails the read rather than leaving it unanswered.
        Files.write(new File(AppHost.top().getFilesDir(), "cloud_archives/" + uid + "/1.json").toPath(),
                "{\"save_id\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        has(tap("云存档读取"), "code=0", "读档数据解析失败");

        // Custom event: every key but eventName goes as a property; no eventName fails.
        MobileEvent.clearCommittedEvents();
        // The event name starts empty, so the first report fails.
        has(tap("快爆自定义事件"), "code=0", "eventName不能为空");
        AppHost.tap("eventName=level_up");
        AppHost.tap("事件属性名1=level");
        AppHost.tap("事件属性值1=3");
        AppHost.tap("事件属性名2=map");
        AppHost.tap("事件属性值2=forest");
        has(tap("快爆自定义事件"), "code=1");
        List<MobileEvent> events = MobileEvent.getCommittedEvents();
        assertEquals(1, events.size());
        assertEquals("level_up", events.get(0).getName());
        Map<String, Object> props = events.get(0).getProperties();
        // eventName is not sent as a property, which leaves exactly the two pairs, with values
        // kept as strings such as "3".
        assertEquals(2, props.size());
        assertEquals("3", props.get("level"));
        assertEquals("forest", props.get("map"));
        assertEquals("1.0.3.1", new JSONObject(data(tap("快爆统计基础信息")).getString("basicInfo")).getString("gts_sdk_version"));

        AppHost.tap("content=来玩");
        // Sharing opens a dialog that the following OK closes.
        has(tap("快爆分享"), "code=1");
        assertNotNull(dialog());
        AppHost.tap("OK");

        // Achievement steps add up and complete at the target (10 for win_10).
        AppHost.tap("achievementId=win_10");
        AppHost.tap("step=3");
        // Steps 3 then 7 add up to 10, the target for win_10; the fnsdk log then holds an
        // increment line for 3 and a completion line for 10.
        has(tap("快爆成就上报"), "code=1", "\"step\":\"3\"");
        AppHost.tap("step=7");
        has(tap("快爆成就上报"), "code=1", "\"step\":\"7\"");
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fnsdk")) {
            logs.append(item.msg).append('\n');
        }
        has(logs.toString(), "成就增量回调，成就id：win_10，步数3", "成就完成回调，成就id：win_10，步数10");
        AppHost.tap("step=");
        // An empty step fails with code=0.
        has(tap("快爆成就上报"), "code=0", "成就id或步数不能为空");
        has(tap("快爆成就面板"), "code=1");
        assertTrue(AppHost.texts().contains("achievement panel"));
        AppHost.tap("OK");
    }
}
