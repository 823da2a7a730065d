/*
 * Test page bound to the FNAdapterYYB plugin with one button. A tap shares a mini program to
 * WeChat friends through the generic shareTo function, but only when FNSDK reports shareTo as
 * supported, and the callback logs the result code and message.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 应用宝平台特殊接口测试
 * 插件：com.lanvelor.fnsdk.platform.FNAdapterYYB
 */
public class TestAdapter_YSDK_dj extends TestGroup {

    public TestAdapter_YSDK_dj() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterYYB");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("应用宝平台特殊接口");

        // 分享小程序
        addButton("分享小程序", "test_shareMiniProgram");
        addNextLine();
    }

    /**
     * 分享小程序
     */
    private void test_shareMiniProgram() {
        if (FNSDK.isSupport("shareTo")) {
            // All share fields are fixed strings rather than inputs, and shareType and shareTo
            // select the mini program form and the WeChat friends target.
            FNParam shareParam = new FNParam();
            shareParam.put("shareType", "miniProgram");
            shareParam.put("shareTo", "wechat_friends");
            shareParam.put("miniProgramWebpageUrl", "https://www.qq.com");
            shareParam.put("miniProgramId", "YOUR_MINI_PROGRAM_ID");
            shareParam.put("miniProgramPath", "?x=xxx");
            shareParam.put("title", "测试标题");
            shareParam.put("desc", "测试描述");
            FNSDK.invoke("shareTo", shareParam, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("分享小程序结果：" + i + ", " + s);
                }
            });
        }
    }
}
