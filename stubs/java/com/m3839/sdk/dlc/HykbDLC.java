// Stand-in for the Hykb DLC SDK: lists the SKUs of the data file; nothing is owned, bought or unlocked by code.
package com.m3839.sdk.dlc;

import android.app.Activity;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.dlc.bean.HykbDLCInitData;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;
import com.m3839.sdk.dlc.bean.HykbDLCSkuStatusData;
import com.m3839.sdk.dlc.bean.HykbDLCSkuStatusInfo;
import com.m3839.sdk.dlc.listener.HykbDLCExchangeCodeListener;
import com.m3839.sdk.dlc.listener.HykbDLCExchangeListener;
import com.m3839.sdk.dlc.listener.HykbDLCInitListener;
import com.m3839.sdk.dlc.listener.HykbDLCPurchaseListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryAllListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryListener;
import com.m3839.sdk.pay.bean.HykbPayInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SKUs come from the data file, and nothing is ever owned, bought or unlocked by a code here,
 * unlike in the SDK.
 */
public class HykbDLC {

    public static final int CODE_UNPAID = 4001;
    public static final int CODE_EXCHANGE_REFUSED = 4101;

    public static void init(Activity activity, String gameId, String dlcKey, HykbDLCInitListener listener) {
        HykbStub.attach(activity);
        List<HykbDLCSkuInfo> list = new ArrayList<>();
        for (JSONObject sku : skus()) {
            list.add(new HykbDLCSkuInfo(sku.optInt("skuId"), sku.optInt("price"), sku.optInt("linePrice")));
        }
        listener.onSucceed(new HykbDLCInitData(list));
    }

    public static void releaseSDK() {
    }

    public static void queryAll(Activity activity, HykbDLCQueryAllListener listener) {
        List<HykbDLCSkuStatusInfo> list = new ArrayList<>();
        for (JSONObject sku : skus()) {
            list.add(new HykbDLCSkuStatusInfo(sku.optInt("skuId"), 0));
        }
        listener.onSucceed(new HykbDLCSkuStatusData(list));
    }

    public static void query(Activity activity, int skuId, HykbDLCQueryListener listener) {
        // Always answers 0 (not owned) for any skuId.
        listener.onSucceed(0);
    }

    public static void exchange(Activity activity, int skuId, String code, HykbDLCExchangeListener listener) {
        listener.onFailed(CODE_EXCHANGE_REFUSED, "stand-in: exchange code refused");
    }

    public static void exchange(Activity activity, String code, HykbDLCExchangeCodeListener listener) {
        listener.onFailed(CODE_EXCHANGE_REFUSED, "stand-in: exchange code refused");
    }

    /**
     * Fails at once with CODE_UNPAID and shows no payment screen, whereas the SDK takes the player
     * through payment.
     */
    public static void purchase(Activity activity, int skuId, String goodsName, HykbDLCPurchaseListener listener) {
        HykbPayInfo payInfo = new HykbPayInfo();
        payInfo.goodsName = goodsName;
        listener.onFailed(payInfo, CODE_UNPAID, "stand-in: not paid");
    }

    private static List<JSONObject> skus() {
        JSONArray array = HykbStub.data().optJSONArray("dlc_skus");
        List<JSONObject> skus = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            skus.add(array.optJSONObject(i));
        }
        return skus;
    }
}
