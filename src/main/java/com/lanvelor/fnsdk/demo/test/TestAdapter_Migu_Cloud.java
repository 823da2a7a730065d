/*
 * Test page bound to the FNAdapterMigu_Cloud plugin with two video ad buttons: one asks whether a
 * video ad has loaded and one plays it. Each handler checks FNSDK.isSupport before calling
 * FNSDK.invoke with no parameters and only logs the callback's code and message, so this page does
 * not enforce any order of taps.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 咪咕云游戏平台特殊接口测试
 * 插件：com.lanvelor.fnsdk.platform.FNAdapterMigu_Cloud
 *
 * 提供以下功能：
 * - 广告是否加载完成
 * - 播放视频广告
 */
public class TestAdapter_Migu_Cloud extends TestGroup {

    public TestAdapter_Migu_Cloud() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterMigu_Cloud");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("咪咕云游戏平台特殊接口");
        
        // 广告是否加载完成
        addButton("广告是否加载完成", "test_fnadv_hasLoadedVideo");
        
        // 播放广告视频
        addButton("播放视频广告", "test_fnadv_showVideoAD");
    }

    /**
     * 广告是否加载完成
     */
    private void test_fnadv_hasLoadedVideo() {
        if (FNSDK.isSupport("fnadv_hasLoadedVideo")) {
            // The loaded state comes back only as the callback's int and String, and it is logged
            // but not kept, so the play button does not depend on it.
            FNSDK.invoke("fnadv_hasLoadedVideo", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("广告是否加载完成回调：i = " + i + ", s = " + s);
                }
            });
        }
    }

    /**
     * 播放广告视频
     */
    private void test_fnadv_showVideoAD() {
        if (FNSDK.isSupport("fnadv_showVideoAD")) {
            FNSDK.invoke("fnadv_showVideoAD", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("播放视频广告：i = " + i + ", s = " + s);
                }
            });
        }
    }
}
