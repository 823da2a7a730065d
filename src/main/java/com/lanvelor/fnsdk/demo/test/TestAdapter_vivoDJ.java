/*
 * Test page bound to the FNAdapterVivoDJ plugin with one button that calls vivoDJ_ssjjJmLogin when
 * FNSDK reports it as supported.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * vivo单机平台特殊接口测试
 * 插件：com.lanvelor.fnsdk.platform.FNAdapterVivoDJ
 *
 * 提供以下功能：
 * - 4399静默登录
 */
public class TestAdapter_vivoDJ extends TestGroup {

    public TestAdapter_vivoDJ() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterVivoDJ");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("vivo单机平台特殊接口");
        
        // 4399静默登录
        addButton("4399静默登录", "test_ssjj_jm_login");
    }

    /**
     * 4399静默登录
     */
    private void test_ssjj_jm_login() {
        if (FNSDK.isSupport("vivoDJ_ssjjJmLogin")) {
            // Both the parameters and the callback are null, so this page logs nothing and never
            // sees the result.
            FNSDK.invoke("vivoDJ_ssjjJmLogin", null, null);
        }
    }
}
