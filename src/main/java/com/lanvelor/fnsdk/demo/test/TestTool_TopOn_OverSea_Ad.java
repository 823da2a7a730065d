/*
 * Test panel for a rewarded video ad plugin. Two input lines store the ad unit ID and placement ID
 * in GlobalEnv under the two key constants, and each button's second argument names one of the two
 * private methods below. Loading sends only the unit ID to "fnadv_loadVideoAD". Opening first
 * calls "fnadv_hasLoadedVideo" with both IDs, and only when that returns code 0 does it call
 * "fnadv_showVideoAD" with the same pair. Every call is skipped silently when the SDK reports the
 * function as unsupported, and each result is shown as a toast.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

class TestTool_TopOn_OverSea_Ad extends TestGroup {
	/**
	 * GlobalEnv keys shared by the input lines, which write them, and the ad methods, which read
	 * them each time they run.
	 */
	public final static String TOPON_UNIT_AD_ID = "topOn_unit_ad";
	public final static String TOPON_UNIT_PLACEMENT_ID = "topOn_ad_placement_id";

	public TestTool_TopOn_OverSea_Ad() {
		setBindClass("com.lanvelor.fnsdk.tool.topon_adv_sea.FNToolAdapter");
	}

	@Override
	public void onLoadUI(LinearLayout rootLayout) {
		addDivLine("OverSeaTopOn广告插件");
		addInputLine("输入OverSeaTopOn广告单元ID").setDefaultText("")
				.bindGlobalVar(TOPON_UNIT_AD_ID);
		addInputLine("输入OverSeaTopOn placementId").setDefaultText("")
				.bindGlobalVar(TOPON_UNIT_PLACEMENT_ID);
		addButton(
				"加载聚合激励广告",
				"loadRewardAd");
		addButton(
				"打开OverSeaTopOn激励广告",
				"OpenOverSeaTopOnAd");
	}

	// interface fnadv

	/**
	 * 加载激励视频广告
	 */
	private void loadRewardAd() {
		// When the SDK lacks this function the method returns without any toast, so the click
		// appears to do nothing.
		boolean hasFunc = SsjjFNSDK.getInstance().isSurportFunc("fnadv_loadVideoAD");
		if(hasFunc) {
			SsjjFNParams data = new SsjjFNParams();
			// The unit ID is read on each click, so an edited input applies to the next click; the
			// placement ID is not sent for loading.
			data.put("AdUnitID", GlobalEnv.get(TOPON_UNIT_AD_ID));
			SsjjFNSDK.getInstance().invoke(getActivity(),"fnadv_loadVideoAD", data, new SsjjFNListener() {
				@Override
				public void onCallback(int reqCode, String detail, SsjjFNParams data) {
					// Code 0 only means loading has started, so the open button can still report
					// the ad as not loaded.
					if(reqCode == 0) {
						toast("加载广告开始");
					} else {
						toast("加载广告错误");
					}
				}
			});
		}
	}

	/**
	 * 打开激励广告，请确保需要打开广告时广告已加载成功-否则即使调用方法也看不到效果
	 */
	private void OpenOverSeaTopOnAd() {
		boolean hasFunc = SsjjFNSDK.getInstance().isSurportFunc("fnadv_hasLoadedVideo");
		if(hasFunc) {
			//检查加载广告
			SsjjFNParams data = new SsjjFNParams();
			data.put("AdUnitID", GlobalEnv.get(TOPON_UNIT_AD_ID));
			data.put("AdPlacementId", GlobalEnv.get(TOPON_UNIT_PLACEMENT_ID));
			// The show call is nested in this callback, so it runs only after the loaded check
			// returns 0.
			SsjjFNSDK.getInstance().invoke(getActivity(),"fnadv_hasLoadedVideo", data, new SsjjFNListener() {
				@Override
				public void onCallback(int reqCode, String detail, SsjjFNParams data) {
					if(reqCode == 0) {
						toast("加载广告完成，开始播放");
						//加载成功，开始播放广告
						boolean hasFunc = SsjjFNSDK.getInstance().isSurportFunc("fnadv_showVideoAD");
						if(hasFunc) {
							SsjjFNParams param = new SsjjFNParams();
							param.put("AdUnitID", GlobalEnv.get(TOPON_UNIT_AD_ID));
							param.put("AdPlacementId", GlobalEnv.get(TOPON_UNIT_PLACEMENT_ID));
							SsjjFNSDK.getInstance().invoke(getActivity(),"fnadv_showVideoAD", param, new SsjjFNListener() {
								@Override
								public void onCallback(int reqCode, String detail, SsjjFNParams data) {
									if(reqCode == 0) {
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
