/*
 * Sends game events to the m4399 analytics SDK, which is configured and initialized lazily on the
 * first event tracked after GtsCore reports it is initialized. trackEvent maps two reserved names,
 * $Purchase and $Recharge, to typed GameEvent objects built from fixed keys. copyProperties then
 * attaches the remaining map entries to those events. Every other name becomes a MobileEvent
 * carrying all supported entries. The vid field is read only during that one-time setup, and the
 * initialized flag stops the setup from running again.
 */
package com.brivino.sdk.stat;

import android.text.TextUtils;

import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.api.MobileEvent;
import cn.m4399.analy.game.api.GameAnalytics;
import cn.m4399.analy.game.api.GameAnalyticsConfig;
import cn.m4399.analy.game.api.GameAnalyticsGameInfo;
import cn.m4399.analy.game.api.GameAnalyticsOaid;
import cn.m4399.analy.game.api.GameEvent;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.InitManager;
import com.brivino.sdk.core.mvp.AbstractManager;
import com.brivino.sdk.core.mvp.interfaces.IBasePresenter;
import com.brivino.sdk.core.util.LogUtils;
import com.brivino.sdk.core.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public final class AnalyticsManager extends AbstractManager {

    /**
     * Shared map that GtsStat.configCommonProperty adds entries to. It is a raw HashMap, so its
     * keys and values are untyped.
     */
    public final HashMap commonProperties = new HashMap();
    /**
     * Optional visitor id passed to the analytics initializer. It is read only inside the one-time
     * setup, so changing it after the first successful trackEvent has no effect.
     */
    public String vid = "";

    /**
     * No presenter is attached to this manager.
     */
    @Override
    public final IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Becomes true once the analytics SDK has been initialized. While it is false, every
     * trackEvent call attempts the setup again.
     */
    public boolean initialized = false;

    /**
     * Reports one event and does nothing until GtsCore is initialized. The map must be non-null
     * for any non-empty name. For $Purchase and $Recharge, the values must have the exact boxed
     * types cast below, otherwise a ClassCastException is thrown.
     */
    public final void trackEvent(String eventName, HashMap map) {
        if (!GtsCore.isInited()) {
            return;
        }
        if (!initialized) {
            //SDK 第一次调用，进行 SDK 初始化
            if (GtsCore.isInited()) {
                //获取联运游戏id
                String gameId = GtsCore.options.getGameId();
                // Reads the game name from the init data loaded by InitManager. Every link in this
                // chain must already be non-null at this point.
                String gameName = InitManager.getInstance().getInitData().game.gameInfo.getGameName();
                // 游戏信息
                GameAnalyticsGameInfo gameInfo = new GameAnalyticsGameInfo()
                        .withGameId(gameId)
                        .withGameName(gameName);
                // OAID collection is switched off in the game analytics config.
                GameAnalyticsOaid oaid = new GameAnalyticsOaid()
                        .withEnable(false);
                GameAnalytics.config(new GameAnalyticsConfig()
                        .withGameInfo(gameInfo)
                        .withOaid(oaid));


                // Pre-initialization with the current activity happens before the Initializer
                // below is built and run.
                MobileAnalytics.preInitialize(GtsCore.getActivity());
            }

            // SDK 初始化
            boolean initSuccess = false;
            if (GtsCore.isInited()) {
                // The promotion channel takes precedence. The plain channel is used only when the
                // promotion channel is null or empty.
                String channel = GtsCore.options.getPromotionChannel();
                if (TextUtils.isEmpty(channel)) {
                    channel = GtsCore.options.getChannel();
                }
                MobileAnalytics.Initializer analytics = new MobileAnalytics.Initializer();
                // 媒体 id 与媒体渠道 id
                analytics.getMedia()
                        .withMediaId("YOUR_MEDIA_ID")
                        .withChannelId(channel);
                // 运行环境
                analytics.getEnv().withAppEnv("");
                if (!StringUtils.isEmpty(vid)) {
                    // 可选地使用 VID
                    analytics.getUser().withVid(vid);
                }
                // A VID read from the shared audio file is attached as the global property kbvid.
                // An empty result (Android below Q, file missing, or read failure) adds nothing.
                String kbVid = VidProvider.readVid(GtsCore.options.getContext());
                if (!TextUtils.isEmpty(kbVid)) {
                    MobileAnalytics.put("kbvid", kbVid);
                }
                // SDK version and channel are attached as global properties to every reported
                // event.
                MobileAnalytics.put("gts_sdk_version", "1.0.3.1");
                MobileAnalytics.put("gts_sdk_channel", GtsCore.options.getChannel());
                // 上报配置
                analytics.getOptions()
                        .withDebuggable(false) // 是否为可调试模式
                        .withNetworkRetryCount(3) // 上报失败后重试次数
                        .withFlushInterval(500) // 强制上报间隔
                        .withFlushSize(1) // 数据条数，达到此条数会强制上报
                        .withHeartbeat(true) // 心跳
                        .withVerifyVid(false); //是否验证vid
                analytics.initialize();
                initSuccess = true;
            }

            // The earlier return for an uninitialized GtsCore means initSuccess is normally true
            // here. If initialize throws, the exception propagates and initialized stays false, so
            // the next call retries the whole setup.
            initialized = initSuccess;
            if (!initSuccess) {
                return;
            }
        }
        LogUtils.i(TAG, "onEvent eventName:" + eventName);
        // A null or empty event name is logged and then dropped without reporting anything.
        if (!TextUtils.isEmpty(eventName)) {
            // 上报事件
            GameEvent gameEvent;
            // These keys match the map built by GtsStat.purchaseEvent. The currency value must be
            // an ISO 4217 code accepted by Currency.getInstance, or it throws.
            if (eventName.equals("$Purchase")) {
                // 游戏内容付费事件
                String[] keys = new String[]{
                        "currency",
                        "goods_id",
                        "goods_name",
                        "goods_type",
                        "money",
                        "number",
                        "success"
                };
                //构建event
                java.util.Currency currency = java.util.Currency.getInstance((String) map.get(keys[0]));
                String goodsId = (String) map.get(keys[1]);
                String goodsName = (String) map.get(keys[2]);
                String goodsType = (String) map.get(keys[3]);
                // 游戏金额
                Float money = (Float) map.get(keys[4]);
                String moneyStr = "" + money;
                // Money is converted through its Float string form, so BigDecimal parses the short
                // decimal text and not the binary expansion. For example, 6.0f becomes "6.0" and
                // then 6.00. 12.999f becomes "12.999" and then 12.99, because DOWN truncates
                // toward zero. A missing money value gives the text "null", and BigDecimal throws
                // NumberFormatException.
                BigDecimal bigDecimal = new BigDecimal(moneyStr).setScale(2, RoundingMode.DOWN);
                Integer number = (Integer) map.get(keys[5]);
                Boolean success = (Boolean) map.get(keys[6]);
                gameEvent = GameEvent.purchaseMaker(goodsType, goodsName, goodsId, number, "",
                        bigDecimal, success, currency);
                // Map entries other than the seven purchase keys, such as a caller's level entry,
                // are added as extra event properties.
                copyProperties(gameEvent, map, keys);

            } else if (eventName.equals("$Recharge")) {
                //充值相关
                String[] keys = new String[]{
                        "currency",
                        "money"};
                // Only currency and money are consumed here. The goods_name entry from
                // GtsStat.rechargeEvent is not in the keys list, so copyProperties forwards it as
                // an extra property.
                java.util.Currency currency = java.util.Currency.getInstance((String) map.get(keys[0]));
                // 游戏金额
                Float money = (Float) map.get(keys[1]);
                String moneyStr = "" + money;
                BigDecimal bigDecimal = new BigDecimal(moneyStr).setScale(2, RoundingMode.DOWN);
                gameEvent = GameEvent.rechargeMaker("", bigDecimal, currency);
                copyProperties(gameEvent, map, keys);
            } else {
                //其他游戏自定义事件
                MobileEvent mobileEvent = MobileEvent.maker(eventName);
                for (Object key : map.keySet()) {
                    Object value = map.get(key);
                    if (value instanceof Byte) {
                        Byte byteValue = (Byte) value;
                        mobileEvent.property((String) key, byteValue.byteValue());
                    } else if (value instanceof Short) {
                        Short shortValue = (Short) value;
                        mobileEvent.property((String) key, shortValue.shortValue());
                    } else if (value instanceof Integer) {
                        Integer integerValue = (Integer) value;
                        mobileEvent.property((String) key, integerValue.intValue());
                    } else if (value instanceof Long) {
                        Long longValue = (Long) value;
                        mobileEvent.property((String) key, longValue.longValue());
                    } else if (value instanceof String) {
                        String stringValue = (String) value;
                        mobileEvent.property((String) key, stringValue);
                    } else if (value instanceof Float) {
                        Float floatValue = (Float) value;
                        mobileEvent.property((String) key, floatValue.floatValue());
                    } else if (value instanceof Double) {
                        Double doubleValue = (Double) value;
                        mobileEvent.property((String) key, doubleValue.doubleValue());
                    } else if (value instanceof Boolean) {
                        Boolean booleanValue = (Boolean) value;
                        mobileEvent.property((String) key, booleanValue.booleanValue());
                    }
                }
                // Custom events commit here and return, so the shared commit below handles only
                // the two GameEvent branches.
                mobileEvent.commit();
                return;
            }
            // 上报事件
            gameEvent.commit();
        }
    }

    /**
     * Adds to gameEvent each map entry whose key does not exactly equal one of keys. Values are
     * converted through the same type ladder used for custom events, and unsupported values are
     * dropped. For example, with the seven purchase keys and an extra entry vip=true, only vip is
     * copied.
     */
    public static void copyProperties(GameEvent gameEvent, HashMap map, String[] keys) {
        for (Object key : map.keySet()) {
            boolean isCommon = false;
            for (int i = 0; i < keys.length; i++) {
                if (((String) key).equals(keys[i])) {
                    isCommon = true;
                    break;
                }
            }
            if (!isCommon) {
                Object value = map.get(key);
                if (value instanceof Byte) {
                    Byte byteValue = (Byte) value;
                    gameEvent.property((String) key, byteValue.byteValue());
                } else if (value instanceof Short) {
                    Short shortValue = (Short) value;
                    gameEvent.property((String) key, shortValue.shortValue());
                } else if (value instanceof Integer) {
                    Integer integerValue = (Integer) value;
                    gameEvent.property((String) key, integerValue.intValue());
                } else if (value instanceof Long) {
                    Long longValue = (Long) value;
                    gameEvent.property((String) key, longValue.longValue());
                } else if (value instanceof String) {
                    String stringValue = (String) value;
                    gameEvent.property((String) key, stringValue);
                } else if (value instanceof Float) {
                    Float floatValue = (Float) value;
                    gameEvent.property((String) key, floatValue.floatValue());
                } else if (value instanceof Double) {
                    Double doubleValue = (Double) value;
                    gameEvent.property((String) key, doubleValue.doubleValue());
                } else if (value instanceof Boolean) {
                    Boolean booleanValue = (Boolean) value;
                    gameEvent.property((String) key, booleanValue.booleanValue());
                }
            }
        }
    }
}
