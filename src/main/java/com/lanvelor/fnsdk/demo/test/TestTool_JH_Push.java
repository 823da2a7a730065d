/*
 * Test panel that binds a plugin adapter class by name and shows only a divider title, with no
 * buttons or calls.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class TestTool_JH_Push extends TestGroup {

    public TestTool_JH_Push(){
        setBindClass("com.lanvelor.fnsdk.tool.tencent_gme_voice.FNToolAdapter");
    }

    public void onLoadUI(LinearLayout contentLayout) {
        addDivLine("蜂鸟聚合推送插件");
    }

}
