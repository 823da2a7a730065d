/*
 * Builds a test panel of input lines and buttons for one platform adapter's special APIs, and
 * sends each request through the demo FNSDK when a test_ method runs. Every input line is bound to
 * the panel's own holder mVars. Each test_ method either picks the keys its API reads with params
 * or sends an empty FNParam, then hands the result to call. call checks that the API is supported,
 * invokes it, and writes the callback's code, message and data to the trace log. Loading the UI
 * sends nothing.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 好游快爆平台特殊接口
 * Each input line is labelled with the param key it fills and bound under that key; a key read by
 * several functions has one line that serves them all.
 */
public class TestAdapter_HaoYouKB extends TestGroup {

    /**
     * Private to this panel, so its values are separate from the static holder in
     * TestAdapter_Global; params and test_logCustomEvent read it by the same keys the input lines
     * are bound under.
     */
    private GlobalEnv.VarHolder mVars = new GlobalEnv.VarHolder();

    public TestAdapter_HaoYouKB() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterHaoYouKB");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addDivLine("好游快爆平台特殊接口 - 公共参数");
        // One code line feeds the GTS activation and gift-code calls, the two no-UI checks and
        // exchangeDlc, so whatever is typed here goes to all of them.
        addInputLine("code").setInputHint("激活码/礼包码/兑换码").bindVar(mVars);
        // Read by both support buttons and by all three cloud-save calls.
        addInputLine("uid").setInputHint("为空时使用登录uid").bindVar(mVars);

        addDivLine("GTS激活码");
        // The first argument of addButton is only the label; the second is the name of one of the
        // test_ methods below.
        addButton("GTS设备激活状态", "test_gtsGetDeviceActivationStatus");
        addButton("GTS使用激活码", "test_gtsUseActivationCode");
        addButton("GTS激活码弹窗", "test_gtsUseActivationCodeWithDialog");

        addDivLine("GTS礼包码");
        addButton("GTS使用礼包码", "test_gtsUseGiftCode");
        addButton("GTS礼包码弹窗", "test_gtsUseGiftCodeWithDialog");
        addButton("GTS礼包码使用记录", "test_gtsGetGiftCodeRecordList");

        addDivLine("GTS公告与客服");
        addButton("GTS公告是否开启", "test_gtsIsBillboardEnable");
        addButton("GTS公告未读消息", "test_gtsGetBillboardMsg");
        addButton("GTS打开公告", "test_gtsOpenBillboard");
        addNextLine();
        addButton("打开快爆客服", "test_openSupport");
        addButton("GTS打开客服", "test_gtsOpenSupport");

        addDivLine("GTS付费DLC");
        addButton("GTS获取DLC配置", "test_gtsGetDlcConfig");
        addButton("GTS加载DLC用户配置", "test_gtsLoadDlcUserConfig");

        addDivLine("快爆激活码与礼包码");
        // biz is sent as the typed string, and nothing here checks that it is an integer;
        // openPageDetail and openBizDialog are its only readers.
        addInputLine("biz").setInputHint("业务类型（整数）").bindVar(mVars);
        addButton("快爆激活码校验", "test_checkActivationCode");
        addButton("快爆设备是否已激活", "test_checkDeviceIsActivated");
        addButton("快爆激活码UI文案", "test_getActivationUiInfo");
        addNextLine();
        addButton("快爆激活码无UI激活", "test_checkActivationCodeWithoutUI");
        addButton("快爆礼包码校验", "test_checkGiftCode");
        addButton("快爆礼包码UI文案", "test_getGiftUiInfo");
        addNextLine();
        addButton("快爆礼包码无UI激活", "test_checkGiftCodeWithoutUI");
        addButton("快爆页面详情", "test_openPageDetail");
        addButton("快爆加入QQ群", "test_joinQQGroup");
        addNextLine();
        addButton("快爆业务弹窗", "test_openBizDialog");
        addButton("快爆评论弹窗", "test_openCommentDialog");

        addDivLine("快爆公告");
        addButton("快爆公告面板", "test_openBillBoardPanel");
        addButton("快爆公告未读状态", "test_loadBillBoardStatus");

        addDivLine("快爆DLC");
        // skuId feeds the purchase, exchange and single-query calls; like biz, it goes out as
        // text.
        addInputLine("skuId").setInputHint("DLC商品id（整数）").bindVar(mVars);
        addInputLine("goodsName").setInputHint("商品名称").bindVar(mVars);
        addButton("快爆所有DLC信息", "test_getAllDlcInfo");
        addButton("快爆购买DLC", "test_purchaseDlc");
        addButton("快爆兑换DLC", "test_exchangeDlc");
        addNextLine();
        addButton("快爆查询DLC", "test_queryDlc");
        addButton("快爆查询所有DLC", "test_queryAllDlc");
        addButton("快爆DLC购买事件测试", "test_testDlcPurchaseEvent");

        addDivLine("快爆存档");
        // The default of 1 gives saves and reads an id without typing; saveArchive sends all five
        // archive keys, while readArchive sends only archivesId.
        addInputLine("archivesId").setInputHint("存档id（大于0的整数）").setDefaultText("1").bindVar(mVars);
        addInputLine("archivesTitle").setInputHint("存档标题").bindVar(mVars);
        addInputLine("archivesContent").setInputHint("存档内容").bindVar(mVars);
        // The type does not filter what is sent: every filled archive line goes out whatever the
        // type says.
        addInputLine("archivesType").setInputHint("string / bytes / path").setDefaultText("string").bindVar(mVars);
        addInputLine("archivesPath").setInputHint("存档文件路径（path类型）").bindVar(mVars);
        addButton("快爆保存存档", "test_saveArchive");
        addButton("快爆读取存档", "test_readArchive");
        addButton("快爆查询所有存档", "test_queryAllArchive");

        addDivLine("快爆云存档");
        addInputLine("roleId").setInputHint("角色id").bindVar(mVars);
        addInputLine("saveId").setInputHint("存档id（读取、删除）").bindVar(mVars);
        addInputLine("state").setInputHint("状态").bindVar(mVars);
        // The hint's {} is not set as default text, so an empty line is simply left out by params.
        addInputLine("customData").setInputHint("自定义数据，默认{}").bindVar(mVars);
        addInputLine("customName").setInputHint("存档名称").bindVar(mVars);
        addInputLine("namespace").bindVar(mVars);
        addInputLine("fileLocalName").bindVar(mVars);
        addInputLine("fileFormat").bindVar(mVars);
        addInputLine("description").bindVar(mVars);
        addInputLine("filePath").setInputHint("存档文件路径").bindVar(mVars);
        addInputLine("coverLocalName").bindVar(mVars);
        addInputLine("coverFile").setInputHint("封面文件路径").bindVar(mVars);
        // saveGameData sends every cloud-save key except saveId; get and delete send uid, roleId,
        // saveId and state.
        addButton("云存档保存", "test_saveGameData");
        addButton("云存档读取", "test_getGameData");
        addButton("云存档删除", "test_deleteGameData");

        addDivLine("快爆统计、分享、成就、昵称");
        addInputLine("eventName").setInputHint("事件名（必填）").bindVar(mVars);
        // These four lines are bound under their Chinese labels, which test_logCustomEvent
        // rebuilds as the label stem plus the index 1 or 2.
        addInputLine("事件属性名1").bindVar(mVars);
        addInputLine("事件属性值1").bindVar(mVars);
        addInputLine("事件属性名2").bindVar(mVars);
        addInputLine("事件属性值2").bindVar(mVars);
        addButton("快爆自定义事件", "test_logCustomEvent");
        addButton("快爆统计基础信息", "test_getLogBasicInfo");
        addNextLine();
        addInputLine("content").setInputHint("分享内容").bindVar(mVars);
        // The whole comma-separated text is sent as one string; nothing in this panel splits it.
        addInputLine("imageList").setInputHint("图片路径，逗号分隔").bindVar(mVars);
        addButton("快爆分享", "test_share");
        addNextLine();
        addInputLine("achievementId").setInputHint("成就id（必填）").bindVar(mVars);
        addInputLine("step").setInputHint("步数（整数）").setDefaultText("1").bindVar(mVars);
        addButton("快爆成就上报", "test_reportAchievement");
        addButton("快爆成就面板", "test_openAchievementPanel");
        addNextLine();
        addButton("快爆获取昵称", "test_getNickName");
        addButton("快爆用户昵称", "test_getUserNickName");
    }

    /**
     * Only filled inputs are passed, so an empty one leaves the adapter's own default in force
     * (for uid: the logged-in uid).
     */
    private FNParam params(String... keys) {
        FNParam param = new FNParam();
        // Keys are visited in the order given: with code ABC typed and uid empty, params("code",
        // "uid") yields a param holding only code=ABC.
        for (String key : keys) {
            String value = mVars.get(key);
            if (!isEmpty(value)) {
                param.put(key, value);
            }
        }
        return param;
    }

    private void call(final String api, FNParam param) {
        // An unsupported name is reported to the trace and dropped before invoke, so no callback
        // ever fires for it.
        if (!FNSDK.isSupport(api)) {
            trace("不支持接口：" + api);
            return;
        }
        FNSDK.invoke(api, param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // data may be null, so the literal text null is printed in that case instead of
                // calling toJson on it.
                trace(api + " 回调: code=" + code + ", msg=" + msg + ", data=" + (data == null ? "null" : data.toJson()));
            }
        });
    }

    // GTS激活码
    private void test_gtsGetDeviceActivationStatus() {
        // Calls that read no inputs send a fresh empty FNParam rather than going through params.
        call("HaoYouKB_gtsGetDeviceActivationStatus", new FNParam());
    }

    private void test_gtsUseActivationCode() {
        call("HaoYouKB_gtsUseActivationCode", params("code"));
    }

    private void test_gtsUseActivationCodeWithDialog() {
        call("HaoYouKB_gtsUseActivationCodeWithDialog", new FNParam());
    }

    // GTS礼包码
    private void test_gtsUseGiftCode() {
        call("HaoYouKB_gtsUseGiftCode", params("code"));
    }

    private void test_gtsUseGiftCodeWithDialog() {
        call("HaoYouKB_gtsUseGiftCodeWithDialog", new FNParam());
    }

    private void test_gtsGetGiftCodeRecordList() {
        call("HaoYouKB_gtsGetGiftCodeRecordList", new FNParam());
    }

    // GTS公告与客服
    private void test_gtsIsBillboardEnable() {
        call("HaoYouKB_gtsIsBillboardEnable", new FNParam());
    }

    private void test_gtsGetBillboardMsg() {
        call("HaoYouKB_gtsGetBillboardMsg", new FNParam());
    }

    private void test_gtsOpenBillboard() {
        call("HaoYouKB_gtsOpenBillboard", new FNParam());
    }

    private void test_openSupport() {
        call("HaoYouKB_openSupport", params("uid"));
    }

    private void test_gtsOpenSupport() {
        call("HaoYouKB_gtsOpenSupport", params("uid"));
    }

    // GTS付费DLC
    private void test_gtsGetDlcConfig() {
        call("HaoYouKB_gtsGetDlcConfig", new FNParam());
    }

    private void test_gtsLoadDlcUserConfig() {
        call("HaoYouKB_gtsLoadDlcUserConfig", new FNParam());
    }

    // 快爆激活码与礼包码
    private void test_checkActivationCode() {
        call("HaoYouKB_checkActivationCode", new FNParam());
    }

    private void test_checkDeviceIsActivated() {
        call("HaoYouKB_checkDeviceIsActivated", new FNParam());
    }

    private void test_getActivationUiInfo() {
        call("HaoYouKB_getActivationUiInfo", new FNParam());
    }

    private void test_checkActivationCodeWithoutUI() {
        call("HaoYouKB_checkActivationCodeWithoutUI", params("code"));
    }

    private void test_checkGiftCode() {
        call("HaoYouKB_checkGiftCode", new FNParam());
    }

    private void test_getGiftUiInfo() {
        call("HaoYouKB_getGiftUiInfo", new FNParam());
    }

    private void test_checkGiftCodeWithoutUI() {
        call("HaoYouKB_checkGiftCodeWithoutUI", params("code"));
    }

    private void test_openPageDetail() {
        call("HaoYouKB_openPageDetail", params("biz"));
    }

    private void test_joinQQGroup() {
        call("HaoYouKB_joinQQGroup", new FNParam());
    }

    private void test_openBizDialog() {
        call("HaoYouKB_openBizDialog", params("biz"));
    }

    private void test_openCommentDialog() {
        call("HaoYouKB_openCommentDialog", new FNParam());
    }

    // 快爆公告
    private void test_openBillBoardPanel() {
        call("HaoYouKB_openBillBoardPanel", new FNParam());
    }

    private void test_loadBillBoardStatus() {
        call("HaoYouKB_loadBillBoardStatus", new FNParam());
    }

    // 快爆DLC
    private void test_getAllDlcInfo() {
        call("HaoYouKB_getAllDlcInfo", new FNParam());
    }

    private void test_purchaseDlc() {
        call("HaoYouKB_purchaseDlc", params("skuId", "goodsName"));
    }

    private void test_exchangeDlc() {
        // Pairs the DLC id with the shared code line, the same text the activation and gift-code
        // buttons use.
        call("HaoYouKB_exchangeDlc", params("skuId", "code"));
    }

    private void test_queryDlc() {
        call("HaoYouKB_queryDlc", params("skuId"));
    }

    private void test_queryAllDlc() {
        call("HaoYouKB_queryAllDlc", new FNParam());
    }

    private void test_testDlcPurchaseEvent() {
        call("HaoYouKB_testDlcPurchaseEvent", new FNParam());
    }

    // 快爆存档
    private void test_saveArchive() {
        call("HaoYouKB_saveArchive", params("archivesId", "archivesTitle", "archivesContent", "archivesType", "archivesPath"));
    }

    private void test_readArchive() {
        call("HaoYouKB_readArchive", params("archivesId"));
    }

    private void test_queryAllArchive() {
        call("HaoYouKB_queryAllArchive", new FNParam());
    }

    // 快爆云存档
    private void test_saveGameData() {
        // saveId is the one cloud-save input left out here; only the get and delete calls send it.
        call("HaoYouKB_saveGameData", params("uid", "roleId", "customData", "customName", "namespace", "fileLocalName",
                "fileFormat", "description", "filePath", "coverLocalName", "coverFile", "state"));
    }

    private void test_getGameData() {
        call("HaoYouKB_getGameData", params("uid", "roleId", "saveId", "state"));
    }

    private void test_deleteGameData() {
        call("HaoYouKB_deleteGameData", params("uid", "roleId", "saveId", "state"));
    }

    // 快爆统计、分享、成就、昵称
    private void test_logCustomEvent() {
        FNParam param = params("eventName");
        // Every key but eventName is sent as an event property.
        for (int i = 1; i <= 2; i++) {
            String key = mVars.get("事件属性名" + i);
            if (!isEmpty(key)) {
                param.put(key, mVars.get("事件属性值" + i));
            }
        }
        call("HaoYouKB_logCustomEvent", param);
    }

    private void test_getLogBasicInfo() {
        call("HaoYouKB_getLogBasicInfo", new FNParam());
    }

    private void test_share() {
        call("HaoYouKB_share", params("content", "imageList"));
    }

    private void test_reportAchievement() {
        // Both values go out as text; step's default of 1 comes from its input line.
        call("HaoYouKB_reportAchievement", params("achievementId", "step"));
    }

    private void test_openAchievementPanel() {
        call("HaoYouKB_openAchievementPanel", new FNParam());
    }

    private void test_getNickName() {
        call("HaoYouKB_getNickName", new FNParam());
    }

    private void test_getUserNickName() {
        call("getUserNickName", new FNParam());
    }
}
