/*
 * Routes named calls from the game's generic SDK layer to the HaoYouKB platform modules: GTS
 * support, billboard, gift and activation codes, DLC, stats and update checks; the Hykb
 * achievement, archive, aux, billboard, DLC and share APIs; a cloud archive manager; and
 * MobileAnalytics. init stores the activity and the platform adapter, then starts the support and
 * GTS core modules. invoke matches the function name ignoring case and passes the call's params
 * and listener to one private handler. Every handler except gtsOpenSupport posts its work to the
 * UI thread with runOnUiThread, reads any inputs as strings from SsjjFNParams and calls the
 * platform. It then reports the outcome through SsjjFNListener.onCallback with CODE_SUCC or
 * CODE_FAIL, encoding lists and objects as JSON strings. Handlers read the uid from the stored
 * adapter or from HaoYouKBApplication.mAdapter, so init has to run before invoke. Successful DLC
 * purchases are also broadcast as onDlcPurchaseSuccess events through FNEventManager.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.text.TextUtils;

import cn.m4399.analy.api.MobileAnalytics;

import com.brivino.sdk.billboard.BillboardManager;
import com.brivino.sdk.billboard.GtsBillboard;
import com.brivino.sdk.billboard.listener.GtsBillboardListener;
import com.brivino.sdk.billboard.listener.GtsBillboardMsgListener;
import com.brivino.sdk.code.GtsCode;
import com.brivino.sdk.code.listener.GtsActivationCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeListener;
import com.brivino.sdk.code.listener.GtsGiftCodeRecordListener;
import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.GtsCoreOptions;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.listener.GtsInitListener;
import com.brivino.sdk.dlc.GtsDLC;
import com.brivino.sdk.dlc.bean.GtsDLCConfig;
import com.brivino.sdk.dlc.bean.GtsDLCUserConfig;
import com.brivino.sdk.dlc.listener.GtsUserConfigListener;
import com.brivino.sdk.stat.GtsStat;
import com.brivino.sdk.support.GtsSupport;
import com.brivino.sdk.update.GtsUpdate;
import com.brivino.sdk.update.listener.GtsUpdateListener;
import com.m3839.sdk.achievement.HykbAchievement;
import com.m3839.sdk.achievement.listener.HykbAchievementIncrementListener;
import com.m3839.sdk.archives.v2.HykbV2GameArchives;
import com.m3839.sdk.archives.v2.listener.HykbV2AllArchivesListener;
import com.m3839.sdk.archives.v2.listener.HykbV2ArchivesListener;
import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.billboard.HykbBillboard;
import com.m3839.sdk.billboard.listener.BillBoardPanelListener;
import com.m3839.sdk.billboard.listener.BillBoardUnreadListener;
import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCSkuStatusData;
import com.m3839.sdk.dlc.listener.HykbDLCExchangeCodeListener;
import com.m3839.sdk.dlc.listener.HykbDLCExchangeListener;
import com.m3839.sdk.dlc.listener.HykbDLCPurchaseListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryAllListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryListener;
import com.m3839.sdk.pay.bean.HykbPayInfo;
import com.m3839.sdk.share.HykbShare;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.xmaq.cloudarchive.bean.CloudArchiveData;
import com.xmaq.cloudarchive.listener.ReadCloudArchivesListener;
import com.xmaq.cloudarchive.listener.RemoveCloudArchivesListener;
import com.xmaq.cloudarchive.listener.SaveCloudArchivesListener;
import com.xmaq.cloudarchive.manage.CloudArchiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only init, isSurportApi and invoke are overridden from SsjjFNSpecialAdapter. Every platform
 * feature sits behind a private handler with the same (Activity, SsjjFNParams, SsjjFNListener)
 * shape. Adding a feature therefore means a new name constant, an entry in the isSurportApi list
 * and a new branch in invoke.
 */
public class FNSpecialAdapterHaoYouKB extends SsjjFNSpecialAdapter {
    /**
     * Platform adapter handed to init and cast to FNAdapterHaoYouKB; handlers read the uid,
     * nickname and promotion channel from it. It stays null until init runs. Most handlers that
     * dereference it do so inside their try block, catch the resulting NullPointerException and
     * report CODE_FAIL.
     */
    private FNAdapterHaoYouKB mFNAdapterHaoYouKB = null;
    /**
     * The only name without the HaoYouKB_ prefix. invoke sends both this name and
     * FUNC_GET_NICK_NAME to the same getUserNickName handler.
     */
    private static final String FUNC_GET_USER_NICKNAME = "getUserNickName";
    /**
     * Activity captured by init. incrementAchievement, share, openBillBoardPanel,
     * loadBillBoardStatus and the update check use it instead of the activity passed to invoke.
     * Those calls are therefore tied to the activity that was current when init ran.
     */
    private Activity mActivity = null;
    /**
     * Each FUNC_ value is a name that invoke accepts. invoke compares with equalsIgnoreCase, so a
     * caller passing haoyoukb_gtsopensupport still matches this constant. This constant and
     * FUNC_OPEN_SUPPORT both lead to gtsOpenSupport.
     */
    private static final String FUNC_GTS_OPEN_SUPPORT = "HaoYouKB_gtsOpenSupport";
    private static final String FUNC_GTS_OPEN_BILLBOARD = "HaoYouKB_gtsOpenBillboard";
    private static final String FUNC_GTS_GET_BILLBOARD_MSG = "HaoYouKB_gtsGetBillboardMsg";
    private static final String FUNC_GTS_IS_BILLBOARD_ENABLE = "HaoYouKB_gtsIsBillboardEnable";
    private static final String FUNC_GTS_GET_DLC_CONFIG = "HaoYouKB_gtsGetDlcConfig";
    private static final String FUNC_GTS_LOAD_DLC_USER_CONFIG = "HaoYouKB_gtsLoadDlcUserConfig";
    private static final String FUNC_GTS_GET_GIFT_CODE_RECORD_LIST = "HaoYouKB_gtsGetGiftCodeRecordList";
    private static final String FUNC_GET_NICK_NAME = "HaoYouKB_getNickName";
    private static final String FUNC_OPEN_ACHIEVEMENT_PANEL = "HaoYouKB_openAchievementPanel";
    private static final String FUNC_REPORT_ACHIEVEMENT = "HaoYouKB_reportAchievement";
    private static final String FUNC_SHARE = "HaoYouKB_share";
    private static final String FUNC_GET_LOG_BASIC_INFO = "HaoYouKB_getLogBasicInfo";
    private static final String FUNC_LOG_CUSTOM_EVENT = "HaoYouKB_logCustomEvent";
    private static final String FUNC_SAVE_GAME_DATA = "HaoYouKB_saveGameData";
    private static final String FUNC_GET_GAME_DATA = "HaoYouKB_getGameData";
    private static final String FUNC_DELETE_GAME_DATA = "HaoYouKB_deleteGameData";
    private static final String FUNC_GET_ALL_DLC_INFO = "HaoYouKB_getAllDlcInfo";
    private static final String FUNC_PURCHASE_DLC = "HaoYouKB_purchaseDlc";
    private static final String FUNC_EXCHANGE_DLC = "HaoYouKB_exchangeDlc";
    private static final String FUNC_QUERY_DLC = "HaoYouKB_queryDlc";
    private static final String FUNC_QUERY_ALL_DLC = "HaoYouKB_queryAllDlc";
    private static final String FUNC_TEST_DLC_PURCHASE_EVENT = "HaoYouKB_testDlcPurchaseEvent";
    private static final String FUNC_SAVE_ARCHIVE = "HaoYouKB_saveArchive";
    private static final String FUNC_READ_ARCHIVE = "HaoYouKB_readArchive";
    private static final String FUNC_QUERY_ALL_ARCHIVE = "HaoYouKB_queryAllArchive";
    private static final String FUNC_GTS_USE_GIFT_CODE_WITH_DIALOG = "HaoYouKB_gtsUseGiftCodeWithDialog";
    private static final String FUNC_GTS_USE_GIFT_CODE = "HaoYouKB_gtsUseGiftCode";
    private static final String FUNC_GTS_USE_ACTIVATION_CODE_WITH_DIALOG = "HaoYouKB_gtsUseActivationCodeWithDialog";
    private static final String FUNC_GTS_USE_ACTIVATION_CODE = "HaoYouKB_gtsUseActivationCode";
    private static final String FUNC_GTS_DEVICE_ACTIVATION_STATUS = "HaoYouKB_gtsGetDeviceActivationStatus";
    private static final String FUNC_CHECK_DEVICE_IS_ACTIVATED = "HaoYouKB_checkDeviceIsActivated";
    private static final String FUNC_CHECK_ACTIVATION_CODE = "HaoYouKB_checkActivationCode";
    private static final String FUNC_GET_ACTIVATION_UI_INFO = "HaoYouKB_getActivationUiInfo";
    private static final String FUNC_CHECK_ACTIVATION_CODE_WITHOUT_UI = "HaoYouKB_checkActivationCodeWithoutUI";
    private static final String FUNC_CHECK_GIFT_CODE = "HaoYouKB_checkGiftCode";
    private static final String FUNC_GET_GIFT_UI_INFO = "HaoYouKB_getGiftUiInfo";
    private static final String FUNC_CHECK_GIFT_CODE_WITHOUT_UI = "HaoYouKB_checkGiftCodeWithoutUI";
    private static final String FUNC_OPEN_PAGE_DETAIL = "HaoYouKB_openPageDetail";
    private static final String FUNC_JOIN_QQ_GROUP = "HaoYouKB_joinQQGroup";
    private static final String FUNC_OPEN_BIZ_DIALOG = "HaoYouKB_openBizDialog";
    private static final String FUNC_OPEN_COMMENT_DIALOG = "HaoYouKB_openCommentDialog";
    private static final String FUNC_OPEN_BILLBOARD_PANEL = "HaoYouKB_openBillBoardPanel";
    private static final String FUNC_LOAD_BILLBOARD_STATUS = "HaoYouKB_loadBillBoardStatus";
    private static final String FUNC_OPEN_SUPPORT = "HaoYouKB_openSupport";


    /**
     * The fields are stored before the two modules start because initGtsCore reads
     * mFNAdapterHaoYouKB.getAdChannel() when it builds its options. The cast throws
     * ClassCastException if the adapter is of another type, and then neither module is started.
     * Both starters go through runOnUiThread: called on the UI thread they run at once, and called
     * from any other thread they are queued and finish after init returns.
     */
    @Override
    public void init(Activity activity, SsjjFNAdapter adapter) {
        this.mActivity = activity;
        this.mFNAdapterHaoYouKB = (FNAdapterHaoYouKB) adapter;

        // 初始化快爆客服
        initGtsKefu(activity);

        // 初始化快爆公告
        initGtsCore(activity);
    }

    /**
     * Wraps the event name, state and data into one SsjjFNParams under the keys eventName,
     * eventState and eventData. It then hands that object to FNEventManager.notifyAll, keyed by
     * eventName. purchaseDlc and testDlcPurchaseEvent call it with onDlcPurchaseSuccess, state "1"
     * and a JSON string holding price and goodsName.
     */
    private void notifyFNEvent(String eventName, String eventState, String eventData) {
        SsjjFNParams data = new SsjjFNParams();
        data.put("eventName", eventName);
        data.put("eventState", eventState);
        data.put("eventData", eventData);
        FNEventManager.getInstance().notifyAll(eventName, data);
    }

    /**
     * Delegates to isIn with every FUNC_ constant declared above, aliases included. Each name
     * listed here has a matching branch in invoke, so a name accepted here is always routed
     * somewhere. A new name must be added both here and in invoke.
     */
    @Override
    public boolean isSurportApi(String s) {
        return isIn(s,
                FUNC_CHECK_ACTIVATION_CODE,
                FUNC_CHECK_DEVICE_IS_ACTIVATED,
                FUNC_GET_ACTIVATION_UI_INFO,
                FUNC_CHECK_ACTIVATION_CODE_WITHOUT_UI,
                FUNC_CHECK_GIFT_CODE,
                FUNC_GET_GIFT_UI_INFO,
                FUNC_CHECK_GIFT_CODE_WITHOUT_UI,
                FUNC_OPEN_PAGE_DETAIL,
                FUNC_JOIN_QQ_GROUP,
                FUNC_OPEN_BIZ_DIALOG,
                FUNC_OPEN_COMMENT_DIALOG,
                FUNC_OPEN_BILLBOARD_PANEL,
                FUNC_LOAD_BILLBOARD_STATUS,
                FUNC_OPEN_SUPPORT,
                FUNC_GTS_OPEN_SUPPORT,
                FUNC_GTS_OPEN_BILLBOARD,
                FUNC_GTS_GET_BILLBOARD_MSG,
                FUNC_GTS_IS_BILLBOARD_ENABLE,
                FUNC_GTS_DEVICE_ACTIVATION_STATUS,
                FUNC_GTS_USE_ACTIVATION_CODE,
                FUNC_GTS_USE_ACTIVATION_CODE_WITH_DIALOG,
                FUNC_GTS_USE_GIFT_CODE,
                FUNC_GTS_USE_GIFT_CODE_WITH_DIALOG,
                FUNC_GTS_GET_DLC_CONFIG,
                FUNC_GTS_LOAD_DLC_USER_CONFIG,
                FUNC_GTS_GET_GIFT_CODE_RECORD_LIST,
                FUNC_SAVE_ARCHIVE,
                FUNC_READ_ARCHIVE,
                FUNC_QUERY_ALL_ARCHIVE,
                FUNC_GET_ALL_DLC_INFO,
                FUNC_PURCHASE_DLC,
                FUNC_EXCHANGE_DLC,
                FUNC_QUERY_DLC,
                FUNC_QUERY_ALL_DLC,
                FUNC_TEST_DLC_PURCHASE_EVENT,
                FUNC_SAVE_GAME_DATA,
                FUNC_GET_GAME_DATA,
                FUNC_DELETE_GAME_DATA,
                FUNC_LOG_CUSTOM_EVENT,
                FUNC_GET_LOG_BASIC_INFO,
                FUNC_SHARE,
                FUNC_REPORT_ACHIEVEMENT,
                FUNC_OPEN_ACHIEVEMENT_PANEL,
                FUNC_GET_USER_NICKNAME,
                FUNC_GET_NICK_NAME);
    }

    /**
     * A chain of equalsIgnoreCase tests on the constants, so a null funcName matches nothing. A
     * name with no branch returns without calling the listener, so callers that need a reply
     * should check isSurportApi first. Every branch forwards the same three arguments unchanged,
     * and each handler takes care of its own threading and callback.
     */
    @Override
    public void invoke(Activity activity, String funcName, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        if (FUNC_CHECK_ACTIVATION_CODE.equalsIgnoreCase(funcName)) {          // 激活码校验接口
            checkActivationCode(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_CHECK_DEVICE_IS_ACTIVATED.equalsIgnoreCase(funcName)) {         // 设备是否已激活
            checkDeviceIsActivated(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_ACTIVATION_UI_INFO.equalsIgnoreCase(funcName)) {        // 获取激活码UI文案信息
            getActivationUiInfo(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_CHECK_ACTIVATION_CODE_WITHOUT_UI.equalsIgnoreCase(funcName)) {          // 激活码激活(SDK内无激活UI界面)
            checkActivationCodeWithoutUI(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_CHECK_GIFT_CODE.equalsIgnoreCase(funcName)) {           // 礼包码校验
            checkGiftCode(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_GIFT_UI_INFO.equalsIgnoreCase(funcName)) {          // 获取礼包码文案
            getGiftUiInfo(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_CHECK_GIFT_CODE_WITHOUT_UI.equalsIgnoreCase(funcName)) {        // 礼包激活(SDK内无礼包码UI界面)
            checkGiftCodeWithoutUI(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_OPEN_PAGE_DETAIL.equalsIgnoreCase(funcName)) {      // 根据入参跳转至页面详情
            openPageDetail(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_JOIN_QQ_GROUP.equalsIgnoreCase(funcName)) {         // 加入qq群
            joinQQGroup(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_OPEN_BIZ_DIALOG.equalsIgnoreCase(funcName)) {       // 打开业务功能弹窗
            openBizDialog(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_OPEN_COMMENT_DIALOG.equalsIgnoreCase(funcName)) {           // 打开评论弹窗
            openCommentDialog(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_OPEN_BILLBOARD_PANEL.equalsIgnoreCase(funcName)) {          // 打开公告弹窗
            openBillBoardPanel(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_LOAD_BILLBOARD_STATUS.equalsIgnoreCase(funcName)) {         // 加载公告状态
            loadBillBoardStatus(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_OPEN_SUPPORT.equalsIgnoreCase(funcName) || FUNC_OPEN_SUPPORT.equalsIgnoreCase(funcName)) {          // 打开快爆客服
            gtsOpenSupport(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_OPEN_BILLBOARD.equalsIgnoreCase(funcName)) {            // 打开快爆公告
            gtsOpenBillBoard(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_GET_BILLBOARD_MSG.equalsIgnoreCase(funcName)) {         // 获取公告消息
            gtsGetBillboardMsg(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_IS_BILLBOARD_ENABLE.equalsIgnoreCase(funcName)) {        // 是否开启获取公告
            gtsIsBillboardEnable(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_DEVICE_ACTIVATION_STATUS.equalsIgnoreCase(funcName)) {      // 快爆设备激活状态查询
            gtsDeviceActivationStatus(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_USE_ACTIVATION_CODE.equalsIgnoreCase(funcName)) {           // 使用激活码
            gtsUseActivationCode(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_USE_ACTIVATION_CODE_WITH_DIALOG.equalsIgnoreCase(funcName)) {   // 使用激活码-SDK弹窗
            gtsUseActivationCodeWithDialog(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_USE_GIFT_CODE.equalsIgnoreCase(funcName)) {         // 使用礼包码
            gtsUseGiftCode(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_USE_GIFT_CODE_WITH_DIALOG.equalsIgnoreCase(funcName)) {     // 使用礼包码-SDK弹窗
            gtsUseGiftCodeWithDialog(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_GET_GIFT_CODE_RECORD_LIST.equalsIgnoreCase(funcName)) {         // 获取礼包使用记录
            gtsGetGiftCodeRecordList(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_GET_DLC_CONFIG.equalsIgnoreCase(funcName)) {            // 获取付费配置
            gtsGetDlcConfig(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GTS_LOAD_DLC_USER_CONFIG.equalsIgnoreCase(funcName)) {      // 加载用户付费状态
            gtsLoadDlcUserConfig(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_SAVE_ARCHIVE.equalsIgnoreCase(funcName)) {              // 快爆存档
            saveArchive(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_READ_ARCHIVE.equalsIgnoreCase(funcName)) {              // 快爆读档
            readArchive(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_QUERY_ALL_ARCHIVE.equalsIgnoreCase(funcName)) {         // 快爆查询所有存档
            queryAllArchive(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_ALL_DLC_INFO.equalsIgnoreCase(funcName)) {          // 获取快爆所有内购信息
            getAllDlcInfo(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_PURCHASE_DLC.equalsIgnoreCase(funcName)) {              // 发起快爆DLC内购
            purchaseDlc(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_EXCHANGE_DLC.equalsIgnoreCase(funcName)) {              // 兑换码解锁DLC
            exchangeDlc(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_QUERY_DLC.equalsIgnoreCase(funcName)) {                 // 查询单个DLC
            queryDLC(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_QUERY_ALL_DLC.equalsIgnoreCase(funcName)) {             // 查询所有DLC
            queryAllDlc(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_TEST_DLC_PURCHASE_EVENT.equalsIgnoreCase(funcName)) {       // 用于CP测试，主动触发DLC成功购买的回调
            testDlcPurchaseEvent(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_SAVE_GAME_DATA.equalsIgnoreCase(funcName)) {                // 保存云存档
            saveGameData(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_GAME_DATA.equalsIgnoreCase(funcName)) {
            getGameData(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_DELETE_GAME_DATA.equalsIgnoreCase(funcName)) {
            deleteGameData(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_LOG_CUSTOM_EVENT.equalsIgnoreCase(funcName)) {
            logCustomEvent(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_LOG_BASIC_INFO.equalsIgnoreCase(funcName)) {
            getLogBasicInfo(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_SHARE.equalsIgnoreCase(funcName)) {
            share(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_REPORT_ACHIEVEMENT.equalsIgnoreCase(funcName)) {
            incrementAchievement(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_OPEN_ACHIEVEMENT_PANEL.equalsIgnoreCase(funcName)) {
            openAchievementPanel(activity, ssjjFNParams, ssjjFNListener);
        } else if (FUNC_GET_NICK_NAME.equalsIgnoreCase(funcName) || FUNC_GET_USER_NICKNAME.equalsIgnoreCase(funcName)) {
            getUserNickName(activity, ssjjFNParams, ssjjFNListener);
        }
    }

    /**
     * 获取DLC配置
     */
    private void gtsGetDlcConfig(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reads the DLC config list synchronously from GtsDLC.getDlcConfig. It replies under the
        // single key dlcConfig with a JSON array string, one object per entry holding skuId, name,
        // money, discountMoney, startTime and endTime. A null list gives CODE_FAIL, while an empty
        // list gives CODE_SUCC with "[]". Two entries give [{"skuId":...},{"skuId":...}] in list
        // order.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getDlcConfig returns a value directly, unlike loadUserConfig below, so the
                    // whole reply is built inside this runnable with no second listener.
                    List<GtsDLCConfig> configList = GtsDLC.getDlcConfig();
                    LogUtil.i("获取DLC配置信息成功, configList = " + (configList != null ? configList.toString() : "null"));
                    if (configList != null) {
                        JSONArray jsonArray = new JSONArray();
                        for (GtsDLCConfig config : configList) {
                            JSONObject jsonObject = new JSONObject();
                            // Values go in with whatever type each getter returns.
                            // gtsLoadDlcUserConfig, by contrast, turns every field into a string.
                            jsonObject.put("skuId", config.getSkuId());
                            jsonObject.put("name", config.getName());
                            jsonObject.put("money", config.getMoney());
                            jsonObject.put("discountMoney", config.getDiscountMoney());
                            jsonObject.put("startTime", config.getStartTime());
                            jsonObject.put("endTime", config.getEndTime());
                            jsonArray.put(jsonObject);
                        }

                        SsjjFNParams result = new SsjjFNParams();
                        result.put("dlcConfig", jsonArray.toString());
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取DLC配置成功", result);
                        }
                    } else {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC配置失败，返回为空", new SsjjFNParams());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC配置失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取DLC用户配置
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsLoadDlcUserConfig(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Looks up the uid from the adapter and asks GtsDLC for that user's paid state. The reply
        // has one key, dlcUserConfigJsonStr: a JSON string with flag, time, effectTime and
        // seconds, every value a string.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = "";
                    if (mFNAdapterHaoYouKB != null) {
                        uid = mFNAdapterHaoYouKB.getUid();
                    }

                    LogUtil.i("获取DLC用户配置，uid = " + uid);
                    // An empty or missing uid, including the case of a null adapter, fails at once
                    // without contacting the platform. The adapter must already hold a uid before
                    // this call can succeed.
                    if (TextUtils.isEmpty(uid)) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC用户配置失败，uid为空", new SsjjFNParams());
                        }
                        return;
                    }

                    // The load is asynchronous. The outer try only covers starting it; later
                    // outcomes arrive through onSuccess or onFailed, and each of those reports on
                    // its own.
                    GtsDLC.loadUserConfig(uid, new GtsUserConfigListener() {
                        @Override
                        public void onSuccess(GtsDLCUserConfig userConfig) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // A null userConfig still counts as success, with every field set
                                // to an empty string. Otherwise each value goes through
                                // String.valueOf, so a flag of 1 arrives as "1" and a seconds
                                // value of 3600 as "3600".
                                jsonObject.put("flag", userConfig == null ? "" : String.valueOf(userConfig.getFlag()));
                                jsonObject.put("time", userConfig == null ? "" : String.valueOf(userConfig.getTime()));
                                // effectTime gets its own null check because org.json's put
                                // removes a key whose value is null. Putting an empty string
                                // instead keeps the key present for the caller.
                                jsonObject.put("effectTime", userConfig == null || userConfig.getEffectTime() == null ? "" : userConfig.getEffectTime());
                                jsonObject.put("seconds", userConfig == null ? "" : String.valueOf(userConfig.getSeconds()));

                                SsjjFNParams data = new SsjjFNParams();
                                data.put("dlcUserConfigJsonStr", jsonObject.toString());

                                LogUtil.i("获取DLC用户配置成功, dlcUserConfigJsonStr = " + jsonObject.toString());
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取DLC用户配置成功", data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC用户配置失败, e = " + e.getMessage(), new SsjjFNParams());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("获取DLC用户配置失败, code = " + i + ", message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC用户配置失败, code = " + i + ", message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取DLC用户配置失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取礼包使用记录
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsGetGiftCodeRecordList(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Fetches the gift codes recorded for this device, using the adapter uid as the device id,
        // and replies with codeList, a JSON array string of the codes. A null list gives CODE_FAIL
        // and an empty list gives CODE_SUCC with "[]". Two records A1 and B2 give ["A1","B2"] in
        // list order.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The uid is not checked for emptiness here, unlike in gtsLoadDlcUserConfig;
                    // an empty id goes to the platform as is. A null adapter throws into the catch
                    // below.
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    GtsCode.giftCodeRecordList(deviceId, new GtsGiftCodeRecordListener() {
                        @Override
                        public void onSucceed(List<String> list) {
                            LogUtil.i("获取礼包码使用记录成功, codeList = " + (list != null ? list.toString() : "null"));
                            if (list != null) {
                                JSONArray jsonArray = new JSONArray();
                                for (String code : list) {
                                    jsonArray.put(code);
                                }

                                SsjjFNParams result = new SsjjFNParams();
                                result.put("codeList", jsonArray.toString());
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取礼包码使用记录成功", result);
                                }
                            } else {
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取礼包码使用记录失败，返回为空", new SsjjFNParams());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("获取礼包码使用记录失败, code = " + i + ", msg = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取礼包码使用记录失败, code = " + i + ", msg = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取礼包码使用记录失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取用户昵称
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void getUserNickName(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reads the nickname straight from the adapter, with no platform call, and returns it
        // under nickName.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userNickName = mFNAdapterHaoYouKB.getNickName();
                    // Null and empty both end as CODE_FAIL with no nickName key, so a successful
                    // reply carries a non-empty name.
                    if (userNickName == null || TextUtils.isEmpty(userNickName)) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "nickName为空", new SsjjFNParams());
                        }
                        return;
                    }

                    SsjjFNParams params = new SsjjFNParams();
                    params.put("nickName", userNickName);

                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取nickName成功", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取用户昵称失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * Opens the achievement panel on the activity passed to this call. Success is reported as soon
     * as HykbAchievement.openAchievementPanel returns without throwing; the listener is not told
     * when the panel closes, and no params are read.
     */
    private void openAchievementPanel(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbAchievement.openAchievementPanel(activity);
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "打开成就面板成功", new SsjjFNParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开成就面板失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 成就递增上报
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void incrementAchievement(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Adds step to the achievement named achievementId through HykbAchievement.increment and,
        // on success, echoes both values back to the caller.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both params default to empty strings, so a missing key and an empty value
                    // are rejected alike.
                    String achievementId = ssjjFNParams.get("achievementId", "");
                    String stepStr = ssjjFNParams.get("step", "");
                    // Both achievementId and step are required. step must parse as an int, or
                    // parseInt throws into the catch below, which reports the failure.
                    if (TextUtils.isEmpty(achievementId) || TextUtils.isEmpty(stepStr)) {
                        LogUtil.e("incrementAchievement: achievementId or step is empty");

                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "成就上报失败，成就id或步数不能为空！", new SsjjFNParams());
                        }
                        return;
                    }
                    // Any int text parses, including negative values: "-2" becomes -2 and is sent
                    // to the platform as is.
                    int step = Integer.parseInt(stepStr);
                    // Uses the activity stored by init rather than the one passed to this call.
                    HykbAchievement.increment(mActivity, achievementId, step, new HykbAchievementIncrementListener() {
                        @Override
                        public void onSucceed() {
                            LogUtil.i("incrementAchievement: 成就上报成功");

                            SsjjFNParams result = new SsjjFNParams();
                            result.put("achievementId", achievementId);
                            // The echoed step is the parsed value, not the caller's text, so an
                            // input of "007" comes back as "7".
                            result.put("step", String.valueOf(step));
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "成就上报成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("incrementAchievement: 成就上报失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "成就上报失败，code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "成就上报失败，" + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 拉起分享
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void share(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Opens the platform share UI for the configured forum with the caller's content and a
        // comma-separated imageList. Success is reported once HykbShare.share returns without
        // throwing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // forumId is a static config value, not a call parameter, so every share in
                    // the process targets the same forum.
                    String forumId = FNConfigHaoYouKB.forumId;
                    String content = ssjjFNParams.get("content", "");

                    // 从SsjjFNParams中获取字符串，然后转换成List<String>格式
                    String imageListStr = ssjjFNParams.get("imageList", "");
                    // split keeps inner empty pieces and the loop drops them: "a.png,,b.png" gives
                    // [a.png, b.png]. An empty string splits to [""] and ends as an empty list.
                    // Pieces are not trimmed, so "a.png, b.png" keeps the leading space in "
                    // b.png".
                    String[] imageListStrArray = imageListStr.split(",");
                    List<String> imageList = new ArrayList<>();
                    for (String imageStr : imageListStrArray) {
                        if (!TextUtils.isEmpty(imageStr)) {
                            imageList.add(imageStr);
                        }
                    }

                    // Uses the activity stored by init, not the one passed to this call.
                    HykbShare.share(mActivity, forumId, content, imageList);

                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "拉起分享成功", new SsjjFNParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "拉起分享失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取基础信息
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void getLogBasicInfo(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Returns MobileAnalytics.getBasicInfo() under basicInfo. The value is read synchronously
        // and passed on unchanged, so its format is whatever that library produces.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String basicInfo = MobileAnalytics.getBasicInfo();
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("basicInfo", basicInfo);

                    LogUtil.i("获取基础信息成功, basicInfo = " + basicInfo);
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取基础信息成功", data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取基础信息失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆Gts自定义事件上报
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void logCustomEvent(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reports a custom GTS stat event named by eventName. Every other param is copied in as an
        // event property.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // eventName is required. An empty or missing name fails before any property is
                    // copied or any event is built.
                    String eventName = ssjjFNParams.get("eventName", "");
                    if (TextUtils.isEmpty(eventName)) {
                        LogUtil.e("eventName is empty");
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "eventName不能为空！", new SsjjFNParams());
                        }
                        return;
                    }

                    // Values come from ssjjFNParams.get(key), so every property is a string:
                    // {eventName: level_up, level: 3} becomes GtsStat.event("level_up",
                    // {level="3"}). eventName itself is skipped so it does not appear among the
                    // properties.
                    HashMap<String, Object> params = new HashMap<>();
                    for (String key : ssjjFNParams.keys()) {
                        if ("eventName".equals(key)) {
                            continue;
                        }
                        params.put(key, ssjjFNParams.get(key));
                    }

                    // commit() returns no result here, so CODE_SUCC means only that the event was
                    // handed over without an exception.
                    GtsStat.event(eventName, params).commit();
                    LogUtil.i("快爆Gts自定义事件上报");

                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "快爆Gts自定义事件上报成功", new SsjjFNParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "快爆Gts自定义事件上报失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆 保存云存档
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void saveGameData(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Builds a CloudArchiveData from twelve params and saves it through CloudArchiveManager.
        // On success the new record's id comes back under saveId; getGameData and deleteGameData
        // take that id as input.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The default argument is evaluated before get runs, so
                    // mFNAdapterHaoYouKB.getUid() is called even when the caller supplies uid. A
                    // null adapter therefore fails the save through the catch. getGameData and
                    // deleteGameData behave the same way.
                    String uid = ssjjFNParams.get("uid", mFNAdapterHaoYouKB.getUid());
                    String roleId = ssjjFNParams.get("roleId", "");
                    // customData defaults to the empty JSON object "{}"; every other field
                    // defaults to an empty string.
                    String customData = ssjjFNParams.get("customData", "{}");
                    String customName = ssjjFNParams.get("customName", "");
                    String namespace = ssjjFNParams.get("namespace", "");
                    String fileLocalName = ssjjFNParams.get("fileLocalName", "");
                    String fileFormat = ssjjFNParams.get("fileFormat", "");
                    String description = ssjjFNParams.get("description", "");
                    // The caller's filePath param is stored as the archive file. The cover image
                    // uses the separate coverLocalName and coverFile params.
                    String archiveFile = ssjjFNParams.get("filePath", "");
                    String coverLocalName = ssjjFNParams.get("coverLocalName", "");
                    String coverFile = ssjjFNParams.get("coverFile", "");
                    String state = ssjjFNParams.get("state", "");

                    CloudArchiveData cloudArchiveData = new CloudArchiveData();
                    cloudArchiveData.setUid(uid);
                    cloudArchiveData.setRoleId(roleId);
                    cloudArchiveData.setCustomData(customData);
                    cloudArchiveData.setCustomName(customName);
                    cloudArchiveData.setNamespace(namespace);
                    cloudArchiveData.setFileLocalName(fileLocalName);
                    cloudArchiveData.setFileFormat(fileFormat);
                    cloudArchiveData.setDescription(description);
                    cloudArchiveData.setArchiveFile(archiveFile);
                    cloudArchiveData.setCoverLocalName(coverLocalName);
                    cloudArchiveData.setCoverFile(coverFile);
                    cloudArchiveData.setState(state);

                    LogUtil.i("好游快爆插件-存档数据：" + cloudArchiveData.toString());

                    // Asynchronous. Only exceptions thrown while building or submitting the
                    // request land in the catch below; the server's answer arrives through this
                    // listener.
                    CloudArchiveManager.INSTANCE.saveArchive(cloudArchiveData, new SaveCloudArchivesListener() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.i("好游快爆插件-保存数据成功, 存档id：" + s);

                            SsjjFNParams result = new SsjjFNParams();
                            // The id string s is passed through untouched. Callers need it later
                            // to read or delete this record.
                            result.put("saveId", s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "保存数据成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("好游快爆插件-保存数据失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "保存数据失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });

                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "存档失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆 获取云存档
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void getGameData(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reads cloud records for uid, roleId, saveId and state. The returned JSON array is
        // flattened into one SsjjFNParams keyed by each record's save_id, which is then serialized
        // into the single result key.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = ssjjFNParams.get("uid", mFNAdapterHaoYouKB.getUid());
                    String roleId = ssjjFNParams.get("roleId", "");
                    String saveId = ssjjFNParams.get("saveId", "");
                    String state = ssjjFNParams.get("state", "");

                    CloudArchiveData cloudArchiveData = new CloudArchiveData();
                    cloudArchiveData.setUid(uid);
                    cloudArchiveData.setRoleId(roleId);
                    cloudArchiveData.setSaveId(saveId);
                    cloudArchiveData.setState(state);

                    // Asynchronous. onSuccess has its own catch that turns an unparsable reply
                    // into CODE_FAIL, separate from the outer catch, which only covers building
                    // and submitting the request.
                    CloudArchiveManager.INSTANCE.readArchive(cloudArchiveData, new ReadCloudArchivesListener() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.i("好游快爆插件-读取数据成功, 读档数据：" + s);
                            try {
                                // The read result is expected to be a JSON array. Each element
                                // must have file_url, name, custom_data, uid, role_id and save_id,
                                // or getString throws and the read is reported as failed.
                                JSONArray jsonArray = new JSONArray(s);
                                SsjjFNParams datas = new SsjjFNParams();
                                // Field names are renamed for the caller: file_url becomes
                                // fileUrl, name becomes customName, custom_data becomes customData
                                // and role_id becomes roleId, while uid keeps its name. An empty
                                // array yields CODE_SUCC with an empty map. A reply that is not a
                                // JSON array throws in the constructor above and is reported as a
                                // parse failure.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    SsjjFNParams data = new SsjjFNParams();
                                    data.put("fileUrl", jsonObject.getString("file_url"));
                                    data.put("customName", jsonObject.getString("name"));
                                    data.put("customData", jsonObject.getString("custom_data"));
                                    data.put("uid", jsonObject.getString("uid"));
                                    data.put("roleId", jsonObject.getString("role_id"));
                                    datas.putObj(jsonObject.getString("save_id"), data);
                                }

                                SsjjFNParams result = new SsjjFNParams();
                                // The caller receives one key, result, whose value is
                                // datas.toJson(). The caller must parse that string to reach the
                                // per-save entries.
                                result.put("result", datas.toJson());

                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "读取数据成功", result);
                                }
                            } catch (Exception e) {
                                LogUtil.i("好游快爆插件-读取数据失败, 读档数据解析失败：" + e.getMessage());
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读取数据失败, 读档数据解析失败：" + e.getMessage(), new SsjjFNParams());
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("好游快爆插件-读取数据失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读取数据失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读档失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆 删除存档
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void deleteGameData(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Deletes the cloud record identified by uid, roleId, saveId and state; success carries no
        // data. An empty saveId is passed through unchecked, and the platform decides what it
        // matches.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = ssjjFNParams.get("uid", mFNAdapterHaoYouKB.getUid());
                    String roleId = ssjjFNParams.get("roleId", "");
                    String saveId = ssjjFNParams.get("saveId", "");
                    String state = ssjjFNParams.get("state", "");

                    CloudArchiveData cloudArchiveData = new CloudArchiveData();
                    cloudArchiveData.setUid(uid);
                    cloudArchiveData.setRoleId(roleId);
                    cloudArchiveData.setSaveId(saveId);
                    cloudArchiveData.setState(state);

                    CloudArchiveManager.INSTANCE.removeArchive(cloudArchiveData, new RemoveCloudArchivesListener() {
                        @Override
                        public void onSuccess() {
                            LogUtil.i("好游快爆插件-删除数据成功");

                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "删除数据成功", new SsjjFNParams());
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("好游快爆插件-删除数据失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "删除数据失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "删除数据失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取所有内购商品信息
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void getAllDlcInfo(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Serves DLC info already gathered by HaoYouKBApplication.mAdapter instead of querying the
        // platform. The reply key is dlcInfoJsonStr, holding a JSON array string.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Everything sits inside the listener check, so with a null listener nothing
                    // is read. If DLC initialization has not succeeded the call fails early. A
                    // null info array would throw on toString and be reported through the catch.
                    if (ssjjFNListener != null) {
                        if (!HaoYouKBApplication.mAdapter.isDlcInitSucc()) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "DLC模块未成功初始化", new SsjjFNParams());
                            return;
                        }
                        JSONArray dlcInfoArray = HaoYouKBApplication.mAdapter.getDlcInfoArray();
                        SsjjFNParams result = new SsjjFNParams();
                        result.put("dlcInfoJsonStr", dlcInfoArray.toString());
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取所有DLC信息成功", result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取所有DLC信息失败, e = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆 测试DLC购买事件上报
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void testDlcPurchaseEvent(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Broadcasts the same onDlcPurchaseSuccess event that a real purchase sends, with a fixed
        // price and goods name and no platform call, then reports success. Subscribers cannot tell
        // this event from a real purchase by its contents alone.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String price = "1";
                // price is the string "1", the same type purchaseDlc sends from HykbPayInfo.money.
                SsjjFNParams params = new SsjjFNParams();
                params.put("price", price);
                params.put("goodsName", "测试DLC商品");

                // The event goes out before the listener is called, the same order purchaseDlc
                // uses.
                notifyFNEvent("onDlcPurchaseSuccess", "1", params.toJson());

                if (ssjjFNListener != null) {
                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "测试DLC购买事件上报成功", new SsjjFNParams());
                }
            }
        });
    }

    /**
     * 快爆 查询所有DLC
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void queryAllDlc(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Asks HykbDLC for the status of every SKU and returns a flat map of skuId to status, both
        // as strings. For a list of (101, 1) and (102, 0) the result holds 101 -> "1" and 102 ->
        // "0". An empty list gives CODE_SUCC with no keys, and no params are read.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HykbDLC.queryAll(activity, new HykbDLCQueryAllListener() {
                    @Override
                    public void onSucceed(HykbDLCSkuStatusData hykbDLCSkuStatusData) {
                        SsjjFNParams result = new SsjjFNParams();
                        for (int i = 0; i < hykbDLCSkuStatusData.getList().size(); i++) {
                            String key = "" + hykbDLCSkuStatusData.getList().get(i).getSkuId();
                            String value = "" + hykbDLCSkuStatusData.getList().get(i).getStatus();
                            result.put(key, value);
                        }

                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "查询所有DLC成功", result);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        LogUtil.i("查询所有DLC回调失败, code = " + i + " message = " + s);
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "查询所有DLC失败, code = " + i + " message = " + s, new SsjjFNParams());
                        }
                    }
                });
            }
        });
    }

    /**
     * 快爆 查询单个DLC
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void queryDLC(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Checks whether one SKU is owned. skuId defaults to "0", which parses and is sent as 0;
        // only non-integer text such as "x1" fails before the platform call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String skuId = ssjjFNParams.get("skuId", "0");
                int skuIdInt;
                try {
                    skuIdInt = Integer.parseInt(skuId);
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "查询DLC失败，msg = skuId不是整数", new SsjjFNParams());
                    }
                    return;
                }

                HykbDLC.query(activity, skuIdInt, new HykbDLCQueryListener() {
                    @Override
                    public void onSucceed(int ok) {
                        LogUtil.i("查询DLC回调, ok: " + ok);

                        // ok is returned unchanged under value. The logs treat 1 as owned and
                        // anything else as not owned, but the listener gets CODE_SUCC either way,
                        // so callers must read value rather than the code.
                        SsjjFNParams result = new SsjjFNParams();
                        result.put("value", String.valueOf(ok));

                        if (ok == 1) {
                            LogUtil.i("DLC已拥有");
                        } else {
                            LogUtil.i("DLC未拥有");
                        }

                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "查询DLC成功", result);
                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        LogUtil.i("查询DLC回调失败, code = " + i + " message = " + s);

                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "查询DLC失败, code = " + i + " message = " + s, new SsjjFNParams());
                        }
                    }
                });
            }
        });
    }

    /**
     * 兑换码解锁DLC，兼容一期和二期
     * 说明：
     *   对于一期来讲，需要传入 skuId
     *   对于二期来讲，不需要传入skuId参数
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void exchangeDlc(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Redeems an exchange code in one of two modes. A skuId that parses to a nonzero int uses
        // the call that takes both skuId and code. A missing, unparsable or zero skuId selects the
        // code-only call, which reports the unlocked skuId back. For example, skuId "1001" takes
        // the first branch, while "" or "abc" leave skuIdInt at 0 and take the second.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts at 0 so that a parse failure leaves the code-only mode selected. Negative
                // values are nonzero and take the skuId branch.
                int skuIdInt = 0;
                String skuId = ssjjFNParams.get("skuId", "0");
                try {
                    skuIdInt = Integer.parseInt(skuId);
                } catch (Exception e) {
                    LogUtil.i("游戏未传入有效的skuId，改用新接口");
                }

                // Logs true when the code-only mode will be used.
                LogUtil.i("是否使用新exchangeDlc接口：" + (skuIdInt == 0));
                // code defaults to an empty string and is passed on unchecked in both modes.
                String code = ssjjFNParams.get("code", "");
                if (skuIdInt != 0) {
                    // 兼容一期调用格式，传入skuId和兑换码，回调中返回skuId
                    SsjjFNParams result = new SsjjFNParams();
                    // result is built before the call, so every outcome of this branch, onFailed
                    // included, echoes the requested skuId.
                    result.put("skuId", String.valueOf(skuIdInt));

                    HykbDLC.exchange(activity, skuIdInt, code, new HykbDLCExchangeListener() {
                        @Override
                        public void onSucceed(int ok) {
                            LogUtil.i("兑换码解锁DLC回调成功, ok: " + ok);
                            // Only ok == 1 counts as success. Any other ok value gives CODE_FAIL
                            // even though the platform call itself returned normally.
                            if (ok == 1) {
                                LogUtil.i("兑换码解锁DLC成功");
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "兑换码解锁DLC成功, ok = " + ok, result);
                                }
                            } else {
                                LogUtil.i("兑换码解锁DLC失败");
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "兑换码解锁DLC失败, ok = " + ok, result);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("兑换码解锁DLC回调失败, code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "兑换码解锁DLC失败, code = " + i + " message = " + s, result);
                            }
                        }
                    });
                } else {
                    // 兼容二期调用格式，直接调用二期接口，回调中返回skuId
                    HykbDLC.exchange(activity, code, new HykbDLCExchangeCodeListener() {
                        @Override
                        public void onSucceed(int ok, int skuId) {
                            LogUtil.i("兑换码解锁DLC回调成功, ok: " + ok + " skuId: " + skuId);

                            // Here the skuId comes from the platform, so onFailed below has no
                            // skuId to report and sends empty params.
                            SsjjFNParams result = new SsjjFNParams();
                            result.put("skuId", String.valueOf(skuId));

                            if (ok == 1) {
                                LogUtil.i("兑换码解锁DLC成功");

                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "兑换码解锁DLC成功, skuId = " + skuId, result);
                                }
                            } else {
                                LogUtil.i("兑换码解锁DLC失败");
                                if (ssjjFNListener != null) {
                                    ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "兑换码未完成兑换, skuId = " + skuId, result);
                                }
                            }

                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("兑换码解锁DLC回调失败, code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "兑换码解锁DLC失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 快爆 购买DLC
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void purchaseDlc(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Starts a platform purchase for skuId with goodsName. On success, the price and goods
        // name from HykbPayInfo are broadcast as onDlcPurchaseSuccess, and the listener then gets
        // CODE_SUCC with empty params. Purchase details therefore reach only event subscribers.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing skuId defaults to "0" and is sent as 0; only non-integer text fails
                // early.
                String skuId = ssjjFNParams.get("skuId", "0");
                int skuIdInt;
                try {
                    skuIdInt = Integer.parseInt(skuId);
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "购买DLC失败，msg = skuId不是整数", new SsjjFNParams());
                    }
                    return;
                }
                // goodsName defaults to an empty string and is passed on unchecked.
                String goodsName = ssjjFNParams.get("goodsName", "");

                HykbDLC.purchase(activity, skuIdInt, goodsName, new HykbDLCPurchaseListener() {
                    @Override
                    public void onSucceed(HykbPayInfo hykbPayInfo) {
                        LogUtil.i("购买DLC成功, payInfo: " + hykbPayInfo.toString());
                        // money is a string on HykbPayInfo and is forwarded as price without
                        // conversion.
                        String price = hykbPayInfo.money;
                        SsjjFNParams params = new SsjjFNParams();
                        params.put("price", price);
                        params.put("goodsName", hykbPayInfo.goodsName);

                        // The event goes out before the listener is called, so event subscribers
                        // see the purchase first.
                        notifyFNEvent("onDlcPurchaseSuccess", "1", params.toJson());

                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "购买DLC成功", new SsjjFNParams());
                        }
                    }

                    @Override
                    public void onFailed(HykbPayInfo hykbPayInfo, int i, String s) {
                        LogUtil.i("购买DLC失败, code = " + i + " message = " + s);
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "购买DLC失败, code = " + i + " message = " + s, new SsjjFNParams());
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化快爆客服
     * @param activity
     */
    private void initGtsKefu(Activity activity) {
        // Starts GtsSupport with the game id, orientation, channel and secret from
        // FNConfigHaoYouKB. If gameId, kefuChannel or kefuSecret is empty it logs and returns,
        // leaving the support module unstarted. There is no listener, so the log is the only trace
        // of either outcome.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(FNConfigHaoYouKB.gameId) || TextUtils.isEmpty(FNConfigHaoYouKB.kefuChannel) || TextUtils.isEmpty(FNConfigHaoYouKB.kefuSecret)) {
                    LogUtil.i("好游快爆-客服模块初始化失败，gameId、channel、secret不能为空");
                    return;
                }

                LogUtil.i("好游快爆-客服模块初始化");
                // orientation also comes from config but is not among the checked values.
                GtsSupport.initSDK(activity, FNConfigHaoYouKB.gameId, FNConfigHaoYouKB.orientation, FNConfigHaoYouKB.kefuChannel, FNConfigHaoYouKB.kefuSecret);
            }
        });
    }

    /**
     * 初始化快爆公告
     * @param activity
     */
    private void initGtsCore(Activity activity) {
        // Starts GtsCore when gtsGameId, gstKey and gtsChannel are all set, passing the adapter's
        // promotion channel and the configured orientation. On success it records the start event
        // and then runs the update check; a failure is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three values checked here differ from those initGtsKefu needs, so either
                // module can start without the other.
                if (TextUtils.isEmpty(FNConfigHaoYouKB.gtsGameId) || TextUtils.isEmpty(FNConfigHaoYouKB.gstKey) || TextUtils.isEmpty(FNConfigHaoYouKB.gtsChannel)) {
                    LogUtil.i("好游快爆-GTS公告模块初始化失败，gameId、key、channel不能为空");
                    return;
                }

                LogUtil.i("好游快爆-GTS公告模块初始化");
                // The promotion channel comes from the adapter, which is why init sets
                // mFNAdapterHaoYouKB before calling this.
                GtsCoreOptions options = new GtsCoreOptions.Builder()
                        .setContext(activity)
                        .setGameId(FNConfigHaoYouKB.gtsGameId)
                        .setKey(FNConfigHaoYouKB.gstKey)
                        .setChannel(FNConfigHaoYouKB.gtsChannel)
                        .setPromotionChannel(mFNAdapterHaoYouKB.getAdChannel())
                        .setOrientation(FNConfigHaoYouKB.orientation)
                        .build();

                // Asynchronous. The start event and the update check run only inside onSucceed, so
                // neither happens when initialization fails.
                GtsCore.init(activity, options, new GtsInitListener() {
                    @Override
                    public void onSucceed() {
                        LogUtil.i("好游快爆-GTS公告模块初始化成功");

                        // SDK初始化成功后，记录激活
                        GtsStat.startEvent().commit();
                        LogUtil.i("快爆GTS激活事件上报");

                        // 快爆版本检测更新
                        GtsUpdate.checkUpdate(mActivity, new GtsUpdateListener() {
                            @Override
                            public void onResult(int code) {
                                LogUtil.i("GtsUpdate checkUpdate onResult, action = " + code);

                                // When the update check answers GTS_CODE_CALLBACK_EXIT, the app
                                // shuts down: all activities are finished first, then the process
                                // is killed and System.exit is called. Any other code lets the
                                // game continue.
                                if (CommonConstant.GTS_CODE_CALLBACK_EXIT == code) {
                                    // 关闭进程
                                    HaoYouKBApplication.finishAllActivity();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(int code, String s) {
                        LogUtil.i("好游快爆-GTS公告模块初始化失败 code = " + code + " message = " + s);
                    }
                });
            }
        });
    }

    /**
     * 快爆存档
     *
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void saveArchive(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Saves a HykbV2GameArchives slot. archivesId must parse to an int above zero: "3" passes,
        // while "0", "-1" and "" all fail with the same message before anything is built.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String archivesIdStr = ssjjFNParams.get("archivesId", "");
                    int archivesId = 0;
                    try {
                        archivesId = Integer.parseInt(archivesIdStr);
                        if (archivesId <= 0) {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "存档失败，msg = 存档ID不是大于0整数", new SsjjFNParams());
                            }
                            return;
                        }
                    } catch (Exception e) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "存档失败，msg = 存档ID不是大于0整数", new SsjjFNParams());
                        }
                        return;
                    }
                    String archivesTitle = ssjjFNParams.get("archivesTitle", "");
                    String archivesContent = ssjjFNParams.get("archivesContent", "");
                    // archivesType defaults to string and is matched ignoring case. string stores
                    // archivesContent as text, bytes stores its bytes, and path stores
                    // archivesPath as a file path. Any other value sets no content at all, and the
                    // save still goes ahead with only the id and title.
                    String archivesType = ssjjFNParams.get("archivesType", "string");
                    String archivesPath = ssjjFNParams.get("archivesPath", "");

                    HykbV2GameArchives archives = new HykbV2GameArchives();
                    archives.setArchivesId(archivesId);
                    archives.setArchivesTitle(archivesTitle);

                    if (archivesType.equalsIgnoreCase("string")) {
                        archives.setArchivesContent(archivesContent);
                    } else if (archivesType.equalsIgnoreCase("bytes")) {
                        // getBytes() uses the platform default charset, which is UTF-8 on Android,
                        // so two Chinese characters become 6 bytes.
                        archives.setArchivesContentBytes(archivesContent.getBytes());
                    } else if (archivesType.equalsIgnoreCase("path")) {
                        archives.setArchiveFilePath(archivesPath);
                    }

                    // The save is asynchronous. Success only confirms the write and returns no
                    // data to the caller.
                    archives.saveArchive(new HykbV2ArchivesListener() {
                        @Override
                        public void onSuccess(HykbV2GameArchives hykbV2GameArchives) {
                            LogUtil.i("存档成功");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "存档成功", new SsjjFNParams());
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("存档失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "存档失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "存档失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 快爆读档
     *
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void readArchive(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reads one HykbV2GameArchives slot by archivesId, applying the same positive-integer
        // check as saveArchive. It returns archivesId, archivesTitle and archivesContent as
        // strings.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String archivesIdStr = ssjjFNParams.get("archivesId", "");
                    int archivesId = 0;
                    try {
                        archivesId = Integer.parseInt(archivesIdStr);
                        if (archivesId <= 0) {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读档失败，msg = 存档ID不是大于0整数", new SsjjFNParams());
                            }
                            return;
                        }
                    } catch (Exception e) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读档失败，msg = 存档ID不是大于0整数", new SsjjFNParams());
                        }
                        return;
                    }

                    HykbV2GameArchives archives = new HykbV2GameArchives();
                    archives.setArchivesId(archivesId);

                    archives.readArchive(new HykbV2ArchivesListener() {
                        @Override
                        public void onSuccess(HykbV2GameArchives hykbV2GameArchives) {
                            // The StringBuilder only builds the log line; the reply is assembled
                            // separately below.
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("存档ID：");
                            stringBuilder.append(hykbV2GameArchives.getArchivesId());
                            stringBuilder.append("\n");
                            stringBuilder.append("存档标题：");
                            stringBuilder.append(hykbV2GameArchives.getArchivesTitle());
                            stringBuilder.append("\n");
                            stringBuilder.append("存档内容：");
                            stringBuilder.append(hykbV2GameArchives.getArchivesContent());
                            LogUtil.i("读档成功：" + stringBuilder);

                            SsjjFNParams result = new SsjjFNParams();
                            // archivesId comes from the platform's returned object, not from the
                            // request, and is turned back into a string.
                            result.put("archivesId", String.valueOf(hykbV2GameArchives.getArchivesId()));
                            result.put("archivesTitle", hykbV2GameArchives.getArchivesTitle());
                            result.put("archivesContent", hykbV2GameArchives.getArchivesContent());

                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "读档成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("读档失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读档失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "读档失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 查询所有存档
     *
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void queryAllArchive(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Lists every saved slot and returns a map keyed by each archivesId string. Each value
        // holds archivesId and archivesTitle but no content, so readArchive is needed for the
        // content. Slots 1 and 2 give keys "1" and "2"; an empty list gives CODE_SUCC with no
        // keys.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbV2GameArchives archives = new HykbV2GameArchives();
                    archives.queryAllArchive(new HykbV2AllArchivesListener() {
                        @Override
                        public void onSuccess(List<HykbV2GameArchives> list) {
                            LogUtil.i("查询存档成功, 存档数量：" + list.size());

                            // With a null listener the map is not built at all.
                            if (ssjjFNListener != null) {
                                SsjjFNParams result = new SsjjFNParams();

                                for (HykbV2GameArchives archives : list) {
                                    SsjjFNParams archive = new SsjjFNParams();
                                    archive.put("archivesId", String.valueOf(archives.getArchivesId()));
                                    archive.put("archivesTitle", archives.getArchivesTitle());

                                    // Each slot is nested under its id string with putObj, so the
                                    // caller reads a map from slot id to id and title.
                                    result.putObj(String.valueOf(archives.getArchivesId()), archive);
                                }

                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "查询存档成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            LogUtil.i("查询存档失败 code = " + i + " message = " + s);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "查询存档失败, code = " + i + " message = " + s, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "查询存档失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 使用礼包码（由SDK弹窗输入礼包码）
     *
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsUseGiftCodeWithDialog(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Lets the GTS dialog collect the gift code for the adapter uid. The reply carries the
        // redeemed gift's name under giftName.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The device id used for GTS gift and activation codes is the adapter uid, the
                    // same value gtsGetGiftCodeRecordList sends.
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    GtsCode.useGiftCodeWithDialog(activity, deviceId, new GtsGiftCodeListener() {
                        @Override
                        public void onSucceed(String giftName) {
                            LogUtil.i("好游快爆-GTS礼包码使用成功, giftName: " + giftName);
                            if (ssjjFNListener != null) {
                                SsjjFNParams result = new SsjjFNParams();
                                result.put("giftName", giftName);
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "礼包码使用成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("好游快爆-GTS礼包码使用失败 code = " + code + " message = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码使用失败, code = " + code + " message = " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码使用失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 使用礼包码（礼包码由调用方传入）
     *
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsUseGiftCode(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Redeems the caller's code for the adapter uid without a dialog. code defaults to an
        // empty string and is not checked before the call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    String code = ssjjFNParams.get("code", "");
                    GtsCode.useGiftCode(deviceId, code, new GtsGiftCodeListener() {
                        @Override
                        public void onSucceed(String giftName) {
                            LogUtil.i("好游快爆-GTS礼包码使用成功, giftName: " + giftName);
                            if (ssjjFNListener != null) {
                                SsjjFNParams result = new SsjjFNParams();
                                result.put("giftName", giftName);
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "礼包码使用成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // Inside this listener the int parameter named code hides the local
                            // gift code, so the message carries the platform's error code, not the
                            // entered code.
                            LogUtil.i("好游快爆-GTS礼包码使用失败 code = " + code + " message = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码使用失败, code = " + code + " message = " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码使用失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 使用激活码（由SDK弹窗输入激活码）
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsUseActivationCodeWithDialog(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Lets the GTS dialog collect an activation code for the adapter uid; success carries no
        // data.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    GtsCode.useActivationCodeWithDialog(activity, deviceId, new GtsActivationCodeListener() {
                        @Override
                        public void onSucceed() {
                            LogUtil.i("好游快爆-GTS激活码使用成功");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "激活码使用成功", new SsjjFNParams());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("好游快爆-GTS激活码使用失败 code = " + code + " message = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码使用失败, code = " + code + " message = " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码使用失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 使用激活码（激活码由调用方传入）
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsUseActivationCode(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Same as the dialog version, but with code taken from the params and defaulting to an
        // empty string.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    String code = ssjjFNParams.get("code", "");
                    GtsCode.useActivationCode(deviceId, code, new GtsActivationCodeListener() {
                        @Override
                        public void onSucceed() {
                            LogUtil.i("好游快爆-GTS激活码使用成功");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "激活码使用成功", new SsjjFNParams());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // As in gtsUseGiftCode, code here is the platform's error code, which
                            // hides the entered activation code.
                            LogUtil.i("好游快爆-GTS激活码使用失败 code = " + code + " message = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码使用失败, code = " + code + " message = " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码使用失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取快爆设备激活状态
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsDeviceActivationStatus(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Asks GTS whether this device id is activated. Both outcomes report CODE_SUCC and differ
        // only in isActivated, "true" or "false". The failure code and message appear only in the
        // callback text, so an error reply and a not-activated device look the same to a caller
        // reading params.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = mFNAdapterHaoYouKB.getUid();
                    GtsCode.checkDevice(deviceId, new GtsActivationCodeListener() {
                        @Override
                        public void onSucceed() {
                            LogUtil.i("好游快爆-GTS设备激活成功");
                            SsjjFNParams result = new SsjjFNParams();
                            result.put("isActivated", "true");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "设备激活成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("好游快爆-GTS设备激活失败 code = " + code + " message = " + msg);
                            SsjjFNParams result = new SsjjFNParams();
                            result.put("isActivated", "false");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "设备未激活, code = " + code + ", message = " + msg, result);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取公告是否开启获取
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsIsBillboardEnable(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Reads the billboard switch synchronously and returns it under enable as "true" or
        // "false".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // BillboardManager is read directly rather than through GtsBillboard. The
                    // boolean is turned into a string because params carry strings.
                    boolean isBillboardEnable = BillboardManager.getInstance().isBillboardEnable();
                    String bStr = "false";
                    if (isBillboardEnable) {
                        bStr = "true";
                    }
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("enable", bStr);

                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取公告是否开启获取成功", params);
                    }
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取公告是否开启失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 获取公告未读状态
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsGetBillboardMsg(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // Fetches whether GTS has unread notices and returns unread as "true" or "false". Failures
        // carry the platform code and message in the callback text.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GtsBillboard.getBillboardMsg(new GtsBillboardMsgListener() {
                        @Override
                        public void onSucceed(boolean unread) {
                            LogUtil.i("公告未读状态：" + unread);
                            String bStr = "false";
                            if (unread) {
                                bStr = "true";
                            }
                            SsjjFNParams params = new SsjjFNParams();
                            params.put("unread", bStr);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "公告未读状态获取成功", params);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("公告未读状态获取失败：code：" + code + ", message: " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "公告未读状态获取失败, code：" + code + ", message: " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取公告消息失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }

    /**
     * 打开快爆公告
     * @param activity
     * @param ssjjFNParams
     * @param ssjjFNListener
     */
    private void gtsOpenBillBoard(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        // The listener gets CODE_SUCC only from onClose, so the reply arrives after the player
        // dismisses the board, not when it appears. A failure to open reports CODE_FAIL with the
        // platform code and message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GtsBillboard.openBillboard(activity, new GtsBillboardListener() {
                        @Override
                        public void onClose() {
                            LogUtil.i("公告已关闭");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "打开公告成功", new SsjjFNParams());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开公告失败，code：" + code + ", message: " + msg, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开公告失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }


    /**
     * Queries HykbAuxSDK for the device's activation state. The result listener has a single
     * method, so every platform reply becomes CODE_SUCC with isActivated; only an exception gives
     * CODE_FAIL, and that reply passes null instead of a params object.
     */
    private void checkDeviceIsActivated(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The uid comes from the application's static adapter, not mFNAdapterHaoYouKB.
                    // The aux handlers below read it the same way.
                    String uid = HaoYouKBApplication.mAdapter.getUid();
                    LogUtil.i("获取adapter的uid: " + uid);
                    HykbAuxSDK.getActivationStatusByDevice(uid, new HykbAuxActivationCheckListener() {
                        @Override
                        public void onActivationCheck(boolean isActivated) {
                            String bStr = "false";
                            if (isActivated) {
                                bStr = "true";
                            }
                            SsjjFNParams params = new SsjjFNParams();
                            params.put("isActivated", bStr);

                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "设备激活状态查询成功", params);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "设备激活状态查询失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Runs the aux activation check for the uid without a code; the overload that takes a code is
     * used by checkActivationCodeWithoutUI. Success and failure both pass null as params, so
     * listeners here must accept a null third argument.
     */
    private void checkActivationCode(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = HaoYouKBApplication.mAdapter.getUid();
                    LogUtil.i("获取adapter的uid: " + uid);
                    HykbAuxSDK.checkActivationCode(uid, new HykbV2AuxActivationListener() {
                        @Override
                        public void onSucceed() {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "激活码激活成功", null);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("好游快爆激活码校验接口返回失败，code = " + code + ", msg = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码激活失败，code = " + code + ", msg = "+ msg, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码激活失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Reads the activation UI text synchronously and returns title, link, kbLink, linkTitle and
     * linkStatus, the last turned into a string. A null info object throws inside the try and is
     * reported as CODE_FAIL with null params.
     */
    private void getActivationUiInfo(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbActivationUiInfo activationUiInfo = HykbAuxSDK.getActivationUiInfo();
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("title", activationUiInfo.getActivationTitle());
                    params.put("link", activationUiInfo.getActivationLink());
                    params.put("kbLink", activationUiInfo.getActivationKbLink());
                    params.put("linkTitle", activationUiInfo.getActivationLinkTitle());
                    params.put("linkStatus", String.valueOf(activationUiInfo.getActivationLinkStatus()));
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取激活码UI文案成功", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取激活码UI文案失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Checks the caller's code for the uid with no SDK UI. Results mirror checkActivationCode,
     * with null params on both outcomes.
     */
    private void checkActivationCodeWithoutUI(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = HaoYouKBApplication.mAdapter.getUid();
                    LogUtil.i("获取adapter的uid: " + uid);
                    // get("code") is called without a default, and the value is handed to the
                    // platform as returned. Inside onFailed below, the int parameter named code
                    // hides this local.
                    String code = ssjjFNParams.get("code");
                    HykbAuxSDK.checkActivationCode(uid, code, new HykbV2AuxActivationListener() {
                        @Override
                        public void onSucceed() {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "激活码激活成功", null);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("好游快爆激活码校验接口返回失败，code = " + code + ", msg = " + msg);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码激活失败，code = " + code + ", msg = "+ msg, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "激活码激活失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Runs the aux gift-code check for the uid. On success it calls closeGiftUI and then replies
     * with giftName; failures pass null params.
     */
    private void checkGiftCode(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = HaoYouKBApplication.mAdapter.getUid();
                    LogUtil.i("获取adapter的uid: " + uid);
                    LogUtil.i("checkGiftCode, device = " + uid);
                    HykbAuxSDK.checkGiftCode(uid, new HykbV2AuxGiftListener() {
                        @Override
                        public void onSucceed(String giftName) {
                            LogUtil.i("好游快爆礼包码校验接口返回成功，礼包名称 = " + giftName);
                            // closeGiftUI is called before the listener runs, so the caller's
                            // reply comes after that call has been made.
                            HykbAuxSDK.closeGiftUI();
                            if (ssjjFNListener != null) {
                                SsjjFNParams result = new SsjjFNParams();
                                result.put("giftName", giftName);
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "礼包码校验成功", result);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            LogUtil.i("好游快爆礼包码校验接口返回失败，code = " + code + ", msg = " + message);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码校验失败，code = " + code + ", msg = "+ message, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码校验失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Like getActivationUiInfo, but with an explicit null check, so a missing info object fails
     * without reaching the catch.
     */
    private void getGiftUiInfo(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbGiftUiInfo giftUiInfo = HykbAuxSDK.getGiftUiInfo();
                    if (giftUiInfo == null) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取礼包码UI文案失败，返回数据为空", null);
                        }
                        return;
                    }

                    SsjjFNParams params = new SsjjFNParams();
                    params.put("title", giftUiInfo.getGiftTitle());
                    params.put("link", giftUiInfo.getGiftLink());
                    params.put("kbLink", giftUiInfo.getGiftKbLink());
                    params.put("linkTitle", giftUiInfo.getGiftLinkTitle());
                    params.put("linkStatus", String.valueOf(giftUiInfo.getGiftLinkStatus()));
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "获取礼包码UI文案成功", params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "获取礼包码UI文案失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Checks the caller's code with no SDK UI. Unlike checkGiftCode, it does not call closeGiftUI
     * on success. The onFailed parameter named code hides the local code.
     */
    private void checkGiftCodeWithoutUI(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = HaoYouKBApplication.mAdapter.getUid();
                    LogUtil.i("获取adapter的uid: " + uid);
                    String code = ssjjFNParams.get("code");
                    HykbAuxSDK.checkGiftCode(uid, code, new HykbV2AuxGiftListener() {
                        @Override
                        public void onSucceed(String giftName) {
                            LogUtil.i("好游快爆礼包码校验接口返回成功，礼包名称 = " + giftName);
                            SsjjFNParams params = new SsjjFNParams();
                            params.put("giftName", giftName);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "礼包码校验成功", params);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            LogUtil.i("好游快爆礼包码校验接口返回失败，code = " + code + ", msg = " + message);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码校验失败，code = " + code + ", msg = "+ message, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "礼包码校验失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Reports success once HykbAuxSDK.joinQQGroup returns without throwing. No params are read,
     * and both outcomes pass null params.
     */
    private void joinQQGroup(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbAuxSDK.joinQQGroup();
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "跳转QQ群成功", null);
                    }
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "跳转QQ群失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Opens a page chosen by the integer biz. The inner try covers both the parse and the
     * openPageDetail call, and its catch reports CODE_FAIL with the non-integer message. The outer
     * catch only sees exceptions raised while reading the params.
     */
    private void openPageDetail(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get("biz") has no default; whether parseInt accepts the returned text
                    // decides which path runs.
                    String bizStr = ssjjFNParams.get("biz");
                    try {
                        int biz = Integer.parseInt(bizStr);
                        HykbAuxSDK.openPageDetail(biz);
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "跳转页面详情成功", null);
                        }
                    } catch (Exception e) {
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "跳转页面详情失败，biz非整型", null);
                        }
                    }
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "跳转页面详情失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Parses biz and opens the matching business dialog on the given activity. A parse or open
     * failure reports CODE_FAIL carrying the exception message, for example For input string:
     * "abc" when biz is abc.
     */
    private void openBizDialog(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String bizStr = ssjjFNParams.get("biz");
                try {
                    int biz = Integer.parseInt(bizStr);
                    HykbAuxSDK.openBizDialog(activity, biz);
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "跳转业务功能弹窗成功", null);
                    }
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "跳转业务功能弹窗失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Opens the comment dialog on the given activity and reports success once the call returns. No
     * params are read, and both outcomes pass null params.
     */
    private void openCommentDialog(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbAuxSDK.openCommentDialog(activity);
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "跳转评论弹窗成功", null);
                    }
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "跳转评论弹窗失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Opens the Hykb billboard panel on the activity stored by init. As with gtsOpenBillBoard,
     * CODE_SUCC arrives from onPanelClose, after the panel is closed, with null params.
     */
    private void openBillBoardPanel(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbBillboard.openBillBoardPanel(mActivity, new BillBoardPanelListener() {
                        @Override
                        public void onPanelClose() {
                            LogUtil.i("公告已关闭");
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "打开公告成功", null);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            LogUtil.i("公告面板打开失败 -- code：" + code + ", message: " + message);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开公告失败，code：" + code + ", message: " + message, null);
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开公告失败，msg = " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Loads the Hykb unread flag using the activity stored by init and returns unread as "true" or
     * "false". This is the Hykb counterpart of gtsGetBillboardMsg, and unlike most aux handlers
     * above it sends empty params rather than null on failure.
     */
    private void loadBillBoardStatus(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HykbBillboard.loadBillBoardStatus(mActivity, new BillBoardUnreadListener() {
                        @Override
                        public void onResult(boolean unread) {
                            LogUtil.i("公告未读状态：" + unread);
                            String bStr = "false";
                            if (unread) {
                                bStr = "true";
                            }
                            SsjjFNParams params = new SsjjFNParams();
                            params.put("unread", bStr);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "公告未读状态获取成功", params);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            LogUtil.i("公告未读状态获取失败：code：" + code + ", message: " + message);
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "公告未读状态获取失败, code：" + code + ", message: " + message, new SsjjFNParams());
                            }
                        }
                    });
                } catch (Exception e) {
                    if (ssjjFNListener != null) {
                        ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "公告未读状态获取失败，msg = " + e.getMessage(), new SsjjFNParams());
                    }
                }
            }
        });
    }


    /**
     * Opens GTS customer support directly on the calling thread, without runOnUiThread. The
     * adapter uid is read first and replaced by the caller's uid when that param is non-empty: uid
     * "u42" opens support for u42, while an empty or missing uid keeps the adapter's. Because the
     * adapter is read first, a null adapter fails the call even when uid is supplied.
     */
    private void gtsOpenSupport(Activity activity, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener) {
        try {
            String uid = mFNAdapterHaoYouKB.getUid();
            LogUtil.i("快爆客服接口获取adapter的uid: " + uid);
            if (!TextUtils.isEmpty(ssjjFNParams.get("uid", ""))) {
                uid = ssjjFNParams.get("uid", "");
                LogUtil.i("快爆客服接口使用研发传入的uid: " + uid);
            }
            // The reply is CODE_SUCC once openSupport returns, and its message includes the uid
            // that was actually used.
            GtsSupport.openSupport(uid);
            if (ssjjFNListener != null) {
                ssjjFNListener.onCallback(SsjjFNSDK.CODE_SUCC, "打开客服成功, uid = " + uid, new SsjjFNParams());
            }
        } catch (Exception e) {
            e.getMessage();
            if (ssjjFNListener != null) {
                ssjjFNListener.onCallback(SsjjFNSDK.CODE_FAIL, "打开客服失败，msg = " + e.getMessage(), new SsjjFNParams());
            }
        }
    }
}
