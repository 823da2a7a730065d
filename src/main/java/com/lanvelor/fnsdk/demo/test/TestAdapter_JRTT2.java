/*
 * Builds a panel of five ad actions and calls each through the SDK with no parameters. Every
 * handler checks FNSDK.isSupport and returns silently if the action is missing. Otherwise it
 * invokes the action with a callback that only logs the result code and message. Nothing in this
 * class tracks ad state, so checking video load, showing ads and closing the banner are
 * independent presses in any order.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 今日头条游戏平台特殊接口
 */
public class TestAdapter_JRTT2 extends TestGroup {

    public TestAdapter_JRTT2() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterJRTT2");
    }

    @Override
    public void onLoadUI(LinearLayout layout_functions) {
        addDivLine("今日头条游戏平台特殊接口");
        // addNextLine splits the buttons into groups of two, two and one; each second argument
        // must match a private method name below.
        addButton("视频广告是否加载完毕", "test_fnadv_hasLoadedVideo");
        addButton("播放视频广告", "test_fnadv_showVideoAD");
        addNextLine();
        addButton("播放插屏广告", "test_fnadv_showInterstitialAD");
        addButton("播放Banner广告", "test_fnadv_showBannerAD");
        addNextLine();
        addButton("关闭Banner广告", "test_fnadv_closeBannerAD");
    }

    /**
     * 视频广告是否加载完毕
     */
    private void test_fnadv_hasLoadedVideo() {
        String action = "fnadv_hasLoadedVideo";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // The result is only logged; this class does not use it to allow or block
        // test_fnadv_showVideoAD.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("fnadv_hasLoadedVideo：" + resultCode + ", " + msg);
            }
        });
    }

    /**
     * 播放视频广告
     */
    private void test_fnadv_showVideoAD() {
        String action = "fnadv_showVideoAD";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // Nothing here checks fnadv_hasLoadedVideo first, so the request is sent whether or not a
        // video has loaded.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("fnadv_showVideoAD：" + resultCode + ", " + msg);
            }
        });
    }

    /**
     * 播放插屏广告
     */
    private void test_fnadv_showInterstitialAD() {
        String action = "fnadv_showInterstitialAD";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("fnadv_showInterstitialAD：" + resultCode + ", " + msg);
            }
        });
    }

    /**
     * 播放Banner广告
     */
    private void test_fnadv_showBannerAD() {
        String action = "fnadv_showBannerAD";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("fnadv_showBannerAD：" + resultCode + ", " + msg);
            }
        });
    }

    /**
     * 关闭Banner广告
     */
    private void test_fnadv_closeBannerAD() {
        String action = "fnadv_closeBannerAD";

        if (!FNSDK.isSupport(action)) {
            return;
        }

        // Close is a separate action with no link to the show call here, so the request is sent
        // even if no banner was shown.
        FNSDK.invoke(action, null, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                LogUtil.i("fnadv_closeBannerAD：" + resultCode + ", " + msg);
            }
        });
    }
}
