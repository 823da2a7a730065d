/*
 * Empty test page bound to the FNAdapterQihoo plugin; its UI holds only a section title.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.ui.TestGroup;

/**
 * 360平台特殊接口测试
 * 插件：com.lanvelor.fnsdk.platform.FNAdapterQihoo
 * 
 * 该页面用于测试 360 平台特有的接口
 * 目前没有特殊接口，预留为空页面
 */
public class TestAdapter_Qihoo extends TestGroup {

    public TestAdapter_Qihoo() {
        // 绑定到 360 平台插件
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterQihoo");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        // Only a section title is added, so the page offers no actions to test.
        addDivLine("360平台特殊接口");
    }

    /**
     * 显示用户中心，暂为空实现
     */
    private void test_showUserCenter() {

    }
}
