/*
 * Test panel for a reward-ad plugin, bound by adapter class name in the constructor, with three
 * buttons whose second arguments match the private method names below. OpenGoogleAd goes through
 * FNSDK with one callback that reports each stage of an ad by a numeric code. loadRewardAd and
 * OpenRewardAd instead use SsjjFNSDK's fnadv_* functions and are meant to be pressed in that
 * order. Opening is itself two steps: a loaded check, then a show. Both fnadv paths read the unit
 * and placement IDs from GlobalEnv at call time.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.demo.util.DemoToastUtils;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

class TestTool_GoogleAD extends TestGroup
{
    /**
     * GlobalEnv key for the ad unit ID. TestTool_MAX_Ad uses the same string and binds an input
     * line to it, so both panels share one value.
     */
    public final static String UNIT_AD_ID = "unit_ad";

    /**
     * GlobalEnv key for the placement ID, shared with TestTool_MAX_Ad in the same way.
     */
    public final static String UNIT_PLACEMENT_ID = "ad_placement_id";

    public TestTool_GoogleAD() {
        setBindClass("com.lanvelor.fnsdk.tool.google_ad.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout contentLayout) {
        addDivLine("Google广告插件");
        addButton("打开激励广告", "OpenGoogleAd");
        addButton("加载聚合激励广告", "loadRewardAd");
        addButton("打开聚合接口激励广告", "OpenRewardAd");
    }

    private void OpenGoogleAd() {
        // No parameters are sent. Every code is logged; codes 100 to 106 each also raise a toast,
        // and any other code produces only the log line.
        FNSDK.invoke("func_google_show_reward_ad", null, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("code:" + i + ",msg:" + s);
                if (i == 100) {
                    DemoToastUtils.toastMsg(getActivity(), "广告开始显示");
                } else if (i == 101) {
                    DemoToastUtils.toastMsg(getActivity(), "广告加载失败");
                } else if (i == 102) {
                    // Only code 102 reads fnParam. The reward amount and name come back as strings
                    // and are shown together, e.g. "money:10,name:coin".
                    String money = fnParam.get("param_google_ad_rewardAmount");
                    String name = fnParam.get("param_google_ad_rewardName");
                    DemoToastUtils.toastMsg(getActivity(), "money:" + money + ",name:" + name);
                } else if (i == 103) {
                    DemoToastUtils.toastMsg(getActivity(), "广告展示失败");
                } else if (i == 104) {
                    DemoToastUtils.toastMsg(getActivity(), "广告关闭");
                } else if (i == 105) {
                    DemoToastUtils.toastMsg(getActivity(), "广告展被点击");

                } else if (i == 106) {
                    DemoToastUtils.toastMsg(getActivity(), "广告开始交互");
                }
            }
        });
    }

    private void loadRewardAd() {
        // If the function is unsupported, the method returns without any toast.
        final boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc("fnadv_loadVideoAD");
        if (isSupport) {
            final SsjjFNParams data = new SsjjFNParams();
            // Loading needs only the unit ID; the placement ID is added only for the check and
            // show calls.
            data.put("AdUnitID", GlobalEnv.get(UNIT_AD_ID));
            SsjjFNSDK.getInstance().invoke(this.getActivity(), "fnadv_loadVideoAD", data, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    // 这里触发的是广告加载结果回调，非视频播放
                    if (code == 0) {
                        // Code 0 toasts that loading started, which does not mean the ad is ready;
                        // any other code is reported as a load error.
                        toast("加载广告开始");
                    } else {
                        toast("加载广告错误");
                    }
                }
            });
        }
    }

    /**
     * Chains two SDK calls: fnadv_showVideoAD is invoked only from inside the success callback of
     * fnadv_hasLoadedVideo, so a show is never requested after a failed loaded check.
     */
    private void OpenRewardAd() {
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
                        // Support for show is checked on its own. If it is missing, the "start
                        // playing" toast has already appeared but nothing plays.
                        boolean isSupport = SsjjFNSDK.getInstance().isSurportFunc("fnadv_showVideoAD");
                        if (isSupport) {
                            final SsjjFNParams param = new SsjjFNParams();
                            // The IDs are read from GlobalEnv again here, so any edits made
                            // between the check and this callback are what the show call receives.
                            param.put("AdUnitID", GlobalEnv.get(UNIT_AD_ID));// 广告单元ID
                            param.put("AdPlacementId", GlobalEnv.get(UNIT_PLACEMENT_ID));// 广告展位ID
                            SsjjFNSDK.getInstance().invoke(getActivity(), "fnadv_showVideoAD", param, new SsjjFNListener() {
                                @Override
                                public void onCallback(int code, String msg, SsjjFNParams data) {
                                    // 这里是播放完成触发的回调
                                    if (code == 0) {
                                        // Code 0 from the show callback is the point at which the
                                        // reward toast is shown.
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
