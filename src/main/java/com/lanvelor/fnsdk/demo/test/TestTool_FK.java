/*
 * Test page bound to the fk tool adapter; it shows only a section title and has no buttons.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * 风控插件接口测试
 * 插件：com.lanvelor.fnsdk.tool.fk
 */
public class TestTool_FK extends TestGroup {

    public TestTool_FK() {
        setBindClass("com.lanvelor.fnsdk.tool.fk.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {

        addDivLine("风控插件");
    }
}
