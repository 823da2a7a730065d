/*
 * Test page bound to the advanced_vibrate tool adapter; its UI shows only a section title and
 * offers no buttons.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * 蜂鸟增强震动插件接口测试
 * 插件：com.lanvelor.fnsdk.tool.advanced_vibrate
 */
public class TestTool_AdvancedVibrate extends TestGroup {

    public TestTool_AdvancedVibrate() {
        setBindClass("com.lanvelor.fnsdk.tool.advanced_vibrate.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {

        addDivLine("蜂鸟增强震动插件");
    }
}
