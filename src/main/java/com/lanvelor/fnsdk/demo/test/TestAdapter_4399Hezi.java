/*
 * Builds a demo test panel of buttons for the game box platform's special interfaces, with one
 * private handler per button. Each handler checks FNSDK.isSupport for a "4399hz_" command name,
 * puts sample string values into an FNParam, and calls FNSDK.invoke with an FNBack callback that
 * logs the result through LogUtil. Callbacks treat an int code of 1 as success, and only then read
 * named fields from the returned FNParam; some of those fields are parsed as JSON arrays. The
 * handlers share no state, so they can be triggered in any order once the constructor has named
 * the adapter class and onLoadUI has added the buttons.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import org.json.JSONArray;

/**
 * A test group with no fields of its own; each test_ method below stands for one command string
 * and keeps all its values local.
 */
public class TestAdapter_4399Hezi extends TestGroup {

    public TestAdapter_4399Hezi() {
        // The adapter is named by a fully qualified string rather than a class literal, so the
        // compiler does not check it; if the adapter class is renamed, this string has to be
        // changed by hand.
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapter4399Hezi");
    }

    @Override
    public void onLoadUI(LinearLayout parent) {
        // First section: navigation, account, sharing and feedback commands of the game box.
        addDivLine("4399游戏盒平台特殊接口");
        // The second argument of each addButton is the exact name of a private test_ method below,
        // so keep both names identical when renaming either one.
        addButton("跳转到游戏评论页面",  "test_showGameCommentArea");
        addButton("跳转到游戏圈页面",  "test_showGameForum");
        addNextLine();
        addButton("跳转到游戏盒主页", "test_startGameBox");
        addButton("绑定手机",         "test_bindPhone");
        addNextLine();
        addButton("获取userState",         "test_getUserState");
        addButton("获取用户手机号绑定状态",         "test_getUserBindPhoneState");
        addNextLine();
        addButton("游戏内举报",         "test_reportViolation");
        addButton("游戏分享",   "test_share");
        addButton("游戏评分",        "test_comment");
        addNextLine();
        addButton("通用跳转",   "test_perform");
        addButton("获取nickName",         "test_getNickName");
        addNextLine();
        addButton("跳转微信",   "test_startWechat");
        addButton("跳转微博",   "test_startWeibo");
        addNextLine();
        addButton("打开客服反馈列表", "test_openFeedback");
        addButton("检查是否有新的客服反馈", "test_checkIsNewFeedback");
        addNextLine();
        addButton("跳转游戏盒检查更新", "test_upgradeInGameBox");

        // Second section: chart, friendship, achievement and DLC commands, most of which send
        // hard-coded sample parameters.
        addDivLine("4399游戏盒平台（独代）特殊接口");
        addButton("获取游戏榜单数据", "test_getGameChart");
        addButton("获取榜单排名区间数据", "test_getChartByRange");
        addButton("获取角色附近排名数据", "test_getChartAroundRole");
        addButton("更新角色排行数据", "test_updateByRole");
        addButton("获取当前用户在平台的信息", "test_getGameChartPtUser");
        addNextLine();
        addButton("获取用户自身信息", "test_getFriendshipPtUser");
        addButton("获取好友关系列表", "test_getFriendshipList");
        addButton("关注", "test_follow");
        addButton("取消关注", "test_unfollow");
        addButton("搜索玩家", "test_search");
        addButton("私信邀请", "test_invite");
        addNextLine();
        addButton("初始化角色成就", "test_initRole");
        addButton("获取角色成就列表", "test_getAchievementList");
        addButton("更新角色成就", "test_updateAchievement");
        addButton("获取游戏所有成就列表", "test_getAchievement");

        addNextLine();
        addButton("获取所有DLC信息", "test_getAllDLCInfo");
        addButton("查询DLC", "test_queryDlc");
        addButton("购买DLC", "test_purchaseDLC");

        // Added right after the purchase button with no addNextLine between them, so it continues
        // the same run of buttons.
        addButton("测试DLC购买事件回传", "test_testDlcPurchaseEvent");
    }

    /**
     * Unlike the other handlers, this one calls invoke without an isSupport check first.
     */
    private void test_testDlcPurchaseEvent() {
        FNSDK.invoke("4399hz_testDlcPurchaseEvent", new FNParam(), new FNBack() {
            @Override
            public void onBack(int i, String msg, FNParam data) {
                // On code 1 the whole returned param is logged through toJson; for any other code
                // only the message string is logged.
                if (i == 1) {
                    LogUtil.i("DLC购买事件回传成功: " + data.toJson());
                } else {
                    LogUtil.i("DLC购买事件回传失败：" + msg);
                }
            }
        });
    }

    private void test_queryDlc() {
        // When the command is not reported as supported, nothing is invoked or logged, so the
        // button press has no visible effect.
        if (FNSDK.isSupport("4399hz_queryDlc")) {
            FNParam param = new FNParam();
            // Two sample SKU ids, "1" and "2", are joined with a pipe into a single string value
            // under one key.
            param.put("skuIds", "1|2");
            FNSDK.invoke("4399hz_queryDlc", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("获取已购买DLC信息结果：" + i + ", " + s);
                    if(i == 1){
                        // The purchased DLC list arrives as a JSON array string under this key; it
                        // is parsed only so it can be logged again.
                        String purchasedDlcInfoJsonStr = fnParam.get("purchasedDlcInfoJsonStr");
                        try {
                            // JSONArray throws JSONException on text that is not an array; the
                            // catch below takes any exception and prints its stack trace, so the
                            // callback always returns normally.
                            JSONArray jsonArray = new JSONArray(purchasedDlcInfoJsonStr);
                            LogUtil.i("获取已购买DLC信息结果：" + jsonArray.toString());
                        } catch (Exception e) {
                            // The stack trace is the only failure output here; nothing is written
                            // through LogUtil when the array cannot be parsed.
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void test_purchaseDLC() {
        if (FNSDK.isSupport("4399hz_purchaseDlc")) {
            FNParam param = new FNParam();
            // A single sample SKU id, unlike the pipe-joined list sent by the query handler.
            param.put("skuId", "1");
            FNSDK.invoke("4399hz_purchaseDlc", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    // The int code and message are logged for every result; the inner fields are
                    // read only when the code is 1.
                    LogUtil.i("购买DLC结果：" + i + ", " + s);
                    if (i == 1) {
                        // resultCode and message are strings inside the returned FNParam, separate
                        // from the int code and message passed to onBack.
                        String resultCode = fnParam.get("resultCode");
                        String message = fnParam.get("message");
                        LogUtil.i("购买DLC结果：resultCode = " + resultCode +", message = "+ message);
                    }
                }
            });
        }
    }

    private void test_getAllDLCInfo() {
        if (FNSDK.isSupport("4399hz_getAllDlcInfo")) {
            // A null FNParam is passed here, while other commands without inputs pass new
            // FNParam() or use the one-argument invoke.
            FNSDK.invoke("4399hz_getAllDlcInfo", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("获取所有DLC信息结果：" + i + ", " + s);
                    if (i == 1) {
                        String dlcInfoJsonStr = fnParam.get("dlcInfoJsonStr");
                        try {
                            JSONArray jsonArray = new JSONArray(dlcInfoJsonStr);
                            LogUtil.i("获取所有DLC信息结果：" + jsonArray.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void test_upgradeInGameBox(){
        if(FNSDK.isSupport("4399hz_upgradeInGameBox")){
            FNSDK.invoke("4399hz_upgradeInGameBox", new FNParam(), new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_upgradeInGameBox：" + i + ", " + s);
                    String resultCode = fnParam.get("resultCode");
                    String message = fnParam.get("message");
                    LogUtil.i("检查更新结果：resultCode = " + resultCode +", message = "+ message);
                }
            });
        }
    }

    /**
     * The callback parameter is named resultCode but is the int outcome; nickName is read only
     * when it equals 1.
     */
    private void test_getNickName(){
        if(FNSDK.isSupport("4399hz_getNickName")){
            FNSDK.invoke("4399hz_getNickName", null, new FNBack() {
                @Override
                public void onBack(int resultCode, String msg, FNParam fnParam) {
                    LogUtil.i("获取nickName结果：" + resultCode + ", " + msg);
                    if(resultCode == 1){
                        String nickName = fnParam.get("nickName");
                        LogUtil.i("nickName = " + nickName);
                    }
                }
            });
        }
    }

    private void test_share(){
        if(FNSDK.isSupport("4399hz_share")){
            // The one-argument invoke sends no parameters and registers no callback, so the
            // outcome of the share is not logged here.
            FNSDK.invoke("4399hz_share");
        }
    }

    private void test_comment(){
        if(FNSDK.isSupport("4399hz_comment")){
            // Same pattern as the share: a support check, then a bare invoke with no result
            // reported back to this class.
            FNSDK.invoke("4399hz_comment");
        }
    }

    private void test_perform(){
        if (FNSDK.isSupport("4399hz_perform")) {
            FNParam param = new FNParam();
            // The key string is sent unchanged as the only parameter, and the null callback means
            // no result is logged.
            param.put("key", "15188SSQNsQiArPHpsqok2");
            FNSDK.invoke("4399hz_perform", param, null);
        }
    }

    /**
     * Builds a report from nine string fields, eight with a g_ prefix plus contact, each filled
     * with a placeholder label that describes what value belongs there.
     */
    private void test_reportViolation() {
        if (FNSDK.isSupport("4399hz_reportViolation")) {
            FNParam violation = new FNParam();
            violation.put("g_uid", "被举报人uid");
            violation.put("g_tid", "聊天频道ID");
            violation.put("g_sid", "服务器ID");
            violation.put("g_rid", "角色ID");
            violation.put("g_content", "聊天内容");
            violation.put("g_role", "角色名称");
            violation.put("g_gname", "公会名");
            violation.put("g_cname", "宠物名");
            violation.put("contact", "联系方式");
            // Sent with a null callback, so the outcome of the report is not observed here.
            FNSDK.invoke("4399hz_reportViolation", violation, null);
        }
    }

    /**
     * Like the forum and box-home handlers below, this only checks support and fires the command
     * with no parameters and no callback.
     */
    private void test_showGameCommentArea(){
        if(FNSDK.isSupport("4399hz_showGameCommentArea")){
            FNSDK.invoke("4399hz_showGameCommentArea");
        }
    }

    private void test_showGameForum(){
        if(FNSDK.isSupport("4399hz_showGameForum")){
            FNSDK.invoke("4399hz_showGameForum");
        }
    }

    private void test_startGameBox(){
        if(FNSDK.isSupport("4399hz_startGameBox")){
            FNSDK.invoke("4399hz_startGameBox");
        }
    }

    private void test_bindPhone(){
        // The support check and the invoke both use the "_new" command name; the two strings must
        // match or the guard tests a different command from the one sent.
        if (FNSDK.isSupport("4399hz_bindPhone_new")) {
            FNSDK.invoke("4399hz_bindPhone_new", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_bindPhone_new：" + i + ", " + s);
                    if(i == 1){
                        // On code 1 the bind outcome is read from resultCode and message in
                        // fnParam; the log text reuses the bind-state wording of the check
                        // handler.
                        String resultCode = fnParam.get("resultCode");
                        String message = fnParam.get("message");
                        LogUtil.i("检查绑定状态：resultCode = " + resultCode +", message = "+ message);
                    }
                }
            });
        }
    }

    private void test_getUserState(){
        if(FNSDK.isSupport("4399hz_getUserState")){
            FNSDK.invoke("4399hz_getUserState", null, new FNBack() {
                @Override
                public void onBack(int resultCode, String msg, FNParam fnParam) {
                    LogUtil.i("获取userState结果：" + resultCode + ", " + msg);
                    if(resultCode == 1){
                        // userState is read as a string only on code 1 and logged as is, with no
                        // parsing.
                        String userState = fnParam.get("userState");
                        LogUtil.i("userstate = " + userState);
                    }
                }
            });
        }
    }

    private void test_getUserBindPhoneState(){
        // Same shape as test_bindPhone: a "_new" command with null params, and on code 1 the inner
        // resultCode and message are logged.
        if (FNSDK.isSupport("4399hz_checkBindPhoneState_new")) {
            FNSDK.invoke("4399hz_checkBindPhoneState_new", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_checkBindPhoneState_new：" + i + ", " + s);
                    if(i == 1){
                        String resultCode = fnParam.get("resultCode");
                        String message = fnParam.get("message");
                        LogUtil.i("检查绑定状态：resultCode = " + resultCode +", message = "+ message);
                    }
                }
            });
        }
    }

    private void test_startWechat(){
        if (FNSDK.isSupport("4399hz_startWechat")) {
            FNParam param = new FNParam();
            // A sample group name is the only parameter; the callback logs code and message and
            // reads no fields.
            param.put("groupName", "4399游戏盒");
            FNSDK.invoke("4399hz_startWechat", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_startWechat：" + i + ", " + s);
                }
            });
        }
    }

    private void test_startWeibo(){
        if (FNSDK.isSupport("4399hz_startWeibo")) {
            FNParam param = new FNParam();
            // A sample numeric user id, sent as a string like every other value in this class.
            param.put("weiboUid", "1000000002");
            FNSDK.invoke("4399hz_startWeibo", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_startWeibo：" + i + ", " + s);
                }
            });
        }
    }

    private void test_openFeedback(){
        if (FNSDK.isSupport("4399hz_openFeedback")) {
            FNSDK.invoke("4399hz_openFeedback", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("4399hz_openFeedback：" + i + ", " + s);
                    if(i == 1){
                        // On success the feedback list address comes back as a string under "url"
                        // and is only logged.
                        String url = fnParam.get("url");
                        LogUtil.i("客服反馈列表url：" + url);
                    }
                }
            });
        }
    }

    private void test_checkIsNewFeedback(){
        if (FNSDK.isSupport("4399hz_checkIsNewFeedback")) {
            FNSDK.invoke("4399hz_checkIsNewFeedback", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    // The log prefix differs from the command name, so search the logs for
                    // 4399hz_checkNewFeedback when checking this result.
                    LogUtil.i("4399hz_checkNewFeedback：" + i + ", " + s);
                    if(i == 1){
                        // isNew is kept as the raw returned string; it is not converted to a
                        // boolean.
                        String isNew = fnParam.get("isNew");
                        LogUtil.i("是否有新的客服反馈：" + isNew);
                    }
                }
            });
        }
    }

    /**
     * No inputs are sent; on code 1 the whole returned FNParam is logged through toString instead
     * of reading a named key.
     */
    private void test_getGameChart(){
        if (FNSDK.isSupport("4399hz_getGameChart")) {
            FNSDK.invoke("4399hz_getGameChart", null, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取游戏榜单数据结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("获取游戏榜单数据成功");
                            LogUtil.i("游戏榜单数据：" + fnParam.toString());
                        }
                    }
            });
        }
    }

    private void test_getChartByRange() {
        if (FNSDK.isSupport("4399hz_getChartByRange")) {
            // 示例参数，需要自行填写
            String rankId = "1";
            // Every value is a string; start and end are both "1" in this sample, so the requested
            // bounds coincide.
            String serverId = "1";
            String start = "1";
            String end = "1";
            FNParam param = new FNParam();
            param.put("rankId", rankId);
            param.put("serverId", serverId);
            param.put("start", start);
            param.put("end", end);
            // As with the chart list, the result is logged whole through toString and no
            // individual field is read.
            FNSDK.invoke("4399hz_getChartByRange", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("获取榜单排名区间数据结果：" + i + ", " + s);
                    if(i == 1){
                        LogUtil.i("获取榜单排名区间数据成功");
                        LogUtil.i("榜单排名区间数据：" + fnParam.toString());
                    }
                }
            });
        }
    }
    private void test_getChartAroundRole(){
        if (FNSDK.isSupport("4399hz_getChartAroundRole")) {
            // 示例参数，需要自行填写
            String rankId = "1";
            // Uses the same rankId and serverId keys as the range query, plus roleId, before and
            // after, all sent as strings.
            String serverId = "1";
            String roleId = "1";
            String before = "1";
            String after = "1";
            FNParam param = new FNParam();
            param.put("rankId", rankId);
            param.put("serverId", serverId);
            param.put("roleId", roleId);
            param.put("before", before);
            param.put("after", after);
            FNSDK.invoke("4399hz_getChartAroundRole", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取角色附近排名数据结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("获取角色附近排名数据成功");
                            LogUtil.i("角色附近排名数据：" + fnParam.toString());
                        }
                    }
            });
        }
    }
    private void test_updateByRole(){
        if (FNSDK.isSupport("4399hz_updateByRole")) {
            // 示例参数，需要自行填写
            String rankId = "1";
            String serverId = "1";
            String roleId = "1";
            // Avatar and name are sent as empty strings, so both keys are still present in the
            // param.
            String roleAvatar = "";
            String roleName = "";
            String score = "1";
            FNParam param = new FNParam();
            param.put("rankId", rankId);
            param.put("serverId", serverId);
            param.put("roleId", roleId);
            param.put("roleAvatar", roleAvatar);
            param.put("roleName", roleName);
            param.put("score", score);
            // The callback reads no fields; on code 1 it only adds a success line after the code
            // and message.
            FNSDK.invoke("4399hz_updateByRole", param, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("更新角色排行数据结果：" + i + ", " + s);
                    if(i == 1){
                        LogUtil.i("更新角色排行数据成功");
                    }
                }
            });
        }
    }
    private void test_getGameChartPtUser(){
        if (FNSDK.isSupport("4399hz_getGameChartPtUser")) {
            // No inputs; the platform user data returned on code 1 is logged whole through
            // toString.
            FNSDK.invoke("4399hz_getGameChartPtUser", null, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取当前用户在平台的信息结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("获取当前用户在平台的信息成功");
                            LogUtil.i("当前用户在平台的信息：" + fnParam.toString());
                        }
                    }
            });
        }
    }
    private void test_getFriendshipPtUser(){
        if (FNSDK.isSupport("4399hz_getFriendshipPtUser")) {
            // Same pattern as the chart user call: null params, and the whole result logged on
            // code 1.
            FNSDK.invoke("4399hz_getFriendshipPtUser", null, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取用户自身信息结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("获取用户自身信息成功");
                            LogUtil.i("用户自身信息：" + fnParam.toString());
                        }
                    }
            });
        }
    }
    private void test_getFriendshipList(){
        if (FNSDK.isSupport("4399hz_getFriendshipList")) {
            FNParam param = new FNParam();
            // page and type are the sample strings "1" and "3"; on success only a success line is
            // logged, and the list itself is not read.
            param.put("page", "1");
            param.put("type", "3");
            FNSDK.invoke("4399hz_getFriendshipList", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取好友关系列表结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("获取好友关系列表成功");
                        }
                    }
            });
        }
    }
    private void test_follow(){
        if (FNSDK.isSupport("4399hz_follow")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            // The follow command uses the plural key "uids", while unfollow and search use "uid";
            // keep each key exactly as written.
            param.put("uids", "1000000001");
            FNSDK.invoke("4399hz_follow", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("关注结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("关注成功");
                        }
                    }
            });
        }
    }
    private void test_unfollow(){
        if (FNSDK.isSupport("4399hz_unfollow")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            // One sample uid; the callback logs the outcome and reads nothing from fnParam.
            param.put("uid", "1000000001");
            FNSDK.invoke("4399hz_unfollow", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("取消关注结果：" + i + ", " + s);
                        if(i == 1){
                            LogUtil.i("取消关注成功");
                        }
                    }
            });
        }
    }
    private void test_search(){
        if (FNSDK.isSupport("4399hz_search")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            // The search is keyed by a single uid, the same sample value used by follow and
            // unfollow.
            param.put("uid", "1000000001");
            FNSDK.invoke("4399hz_search", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("搜索玩家结果：" + i + ", " + s);
                        if(i == 1){
                            // Search results come back as a JSON array string under
                            // searchUserJsonStr and are parsed only to be logged again.
                            String searchUserJsonStr = fnParam.get("searchUserJsonStr");
                            try {
                                JSONArray jsonArray = new JSONArray(searchUserJsonStr);
                                LogUtil.i("搜索玩家结果：" + jsonArray.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            });
        }
    }
    /**
     * Sends a single uid parameter and logs only the int code and message, with no success branch.
     */
    private void test_invite(){
        if (FNSDK.isSupport("4399hz_invite")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            param.put("uid", "4399hz_invite");//被邀请人id
            FNSDK.invoke("4399hz_invite", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("私信邀请结果：" + i + ", " + s);
                    }
            });
        }
    }
    private void test_initRole(){
        if (FNSDK.isSupport("4399hz_initRole")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            // serverId "1" and roleId "4399" are samples; the list and update handlers send the
            // same pair, so all three calls refer to one role.
            param.put("serverId", "1");
            param.put("roleId", "4399");
            FNSDK.invoke("4399hz_initRole", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("初始化角色成就结果：" + i + ", " + s);
                    }
            });
        }
    }
    private void test_getAchievementList(){
        if (FNSDK.isSupport("4399hz_getAchievementList")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            param.put("serverId", "1");
            param.put("roleId", "4399");
            // Uses the same serverId and roleId keys as initRole; the list is read only when the
            // code is 1.
            FNSDK.invoke("4399hz_getAchievementList", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取角色成就列表结果：" + i + ", " + s);
                        if(i == 1){
                            // The per-role list uses the key achievementDetailJsonStr, the same
                            // key the game-wide list reads below; both parse it as a JSON array
                            // and swallow parse failures.
                            String achievement = fnParam.get("achievementDetailJsonStr");
                            try {
                                JSONArray jsonArray = new JSONArray(achievement);
                                LogUtil.i("获取角色成就列表结果：" + jsonArray.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            });
        }
    }
    private void test_updateAchievement(){
        if (FNSDK.isSupport("4399hz_updateAchievement")) {
            // 示例参数，需要自行填写
            FNParam param = new FNParam();
            // updateMode, achvId and step are all strings; the sample raises achievement "成就id1"
            // by a step of "1" for the sample role.
            param.put("updateMode", "1");
            param.put("serverId", "1");
            param.put("roleId", "4399");
            param.put("achvId", "成就id1");
            param.put("step", "1");
            // The callback logs only code and message; no updated achievement data is read back.
            FNSDK.invoke("4399hz_updateAchievement", param, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("更新角色成就结果：" + i + ", " + s);
                    }
            });
        }
    }
    private void test_getAchievement(){
        if (FNSDK.isSupport("4399hz_getAchievement")) {
            // No inputs are sent; the game-wide list is read under the same key as the per-role
            // list and parsed the same way.
            FNSDK.invoke("4399hz_getAchievement", null, new FNBack() {
                    @Override
                    public void onBack(int i, String s, FNParam fnParam) {
                        LogUtil.i("获取游戏所有成就列表结果：" + i + ", " + s);
                        if(i == 1){
                            String achievement = fnParam.get("achievementDetailJsonStr");
                            try {
                                JSONArray jsonArray = new JSONArray(achievement);
                                LogUtil.i("获取游戏所有成就列表结果：" + jsonArray.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            });
        }
    }
}
