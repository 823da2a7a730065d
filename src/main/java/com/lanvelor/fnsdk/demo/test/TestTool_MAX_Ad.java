/*
 * Test panel for a second reward-ad plugin that uses the same fnadv_* flow as TestTool_GoogleAD.
 * Two input lines bind the unit and placement IDs into GlobalEnv; one button loads, and another
 * checks and then shows. Opening is a chain: fnadv_hasLoadedVideo must report code 0 before
 * fnadv_showVideoAD is invoked from within its callback. Each step is skipped without a message
 * when SsjjFNSDK reports the function unsupported.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

class TestTool_MAX_Ad extends TestGroup
{
    /**
     * Same key strings as in TestTool_GoogleAD, so both panels read one shared GlobalEnv entry per
     * ID.
     */
    public final static String UNIT_AD_ID = "unit_ad";

    public final static String UNIT_PLACEMENT_ID = "ad_placement_id";

    public TestTool_MAX_Ad() {
        setBindClass("com.lanvelor.fnsdk.tool.ad_max.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout contentLayout) {
        addDivLine("MAX广告插件");
        // bindGlobalVar stores the typed text under the key, and the load and show calls read it
        // from there.
        addInputLine("输入MAX广告单元ID").setDefaultText("").bindGlobalVar(UNIT_AD_ID);
        addInputLine("输入MAX placementId").setDefaultText("").bindGlobalVar(UNIT_PLACEMENT_ID);
        addButton("加载聚合激励广告", "loadRewardAd");
        addButton("打开MAX激励广告", "OpenMAXRewardAd");
    }

    private void loadRewardAd() {
        final boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc("fnadv_loadVideoAD");
        if (isSupport) {
            final SsjjFNParams data = new SsjjFNParams();
            data.put("AdUnitID", GlobalEnv.get(UNIT_AD_ID));
            // Code 0 means loading started, not that the ad is ready. Any other code toasts a load
            // error.
            SsjjFNSDK.getInstance().invoke(this.getActivity(), "fnadv_loadVideoAD", data, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    // 这里触发的是广告加载结果回调，非视频播放
                    if (code == 0) {
                        toast("加载广告开始");
                    } else {
                        toast("加载广告错误");
                    }
                }
            });
        }
    }

    /**
     * The show request is nested in the loaded check's success callback, so a failed or
     * unsupported check means no show call is made.
     */
    private void OpenMAXRewardAd() {
        // 先判断广告是否加载完成，完成之后才触发视频播放
        final boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc("fnadv_hasLoadedVideo");
        if (isSupport) {
            final SsjjFNParams data = new SsjjFNParams();
            data.put("AdUnitID", GlobalEnv.get(UNIT_AD_ID));// 广告单元ID
            data.put("AdPlacementId", GlobalEnv.get(UNIT_PLACEMENT_ID));// 广告展位ID
            SsjjFNSDK.getInstance().invoke(this.getActivity(), "fnadv_hasLoadedVideo", data, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    if (code == 0) {
                        toast("加载广告完成，开始播放");
                        boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc("fnadv_showVideoAD");
                        if (isSupport) {
                            final SsjjFNParams param = new SsjjFNParams();
                            // The IDs are read from GlobalEnv again inside the callback, so edits
                            // made after pressing the button still apply to the show call.
                            param.put("AdUnitID", GlobalEnv.get(UNIT_AD_ID));// 广告单元ID
                            param.put("AdPlacementId", GlobalEnv.get(UNIT_PLACEMENT_ID));// 广告展位ID
                            SsjjFNSDK.getInstance().invoke(getActivity(), "fnadv_showVideoAD", param, new SsjjFNListener() {
                                @Override
                                public void onCallback(int code, String msg, SsjjFNParams data) {
                                    // 这里是播放完成触发的回调
                                    if (code == 0) {
                                        toast("视频播放成功，发放奖励");
                                    } else {
                                        toast("视频播放失败");
                                    }
                                }
                            });
                        }
                    } else {
                        toast("广告加载未完成");
                    }
                }
            });
        }
    }
}
