/*
 * Test page bound to the xm_stat tool plugin. Its one button reports a custom event with fixed
 * fields through xmStat_logCustomEvent, but only when FNSDK reports that function as supported.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 厦门分析插件接口测试
 * 插件：com.lanvelor.fnsdk.tool.xm_stat
 *
 * 提供以下功能：
 * - 厦门分析自定义埋点上报
 */
public class TestAdapter_xm_stat extends TestGroup {

    public TestAdapter_xm_stat() {
        // 绑定到 xm_stat 插件
        setBindClass("com.lanvelor.fnsdk.tool.xm_stat");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {

        addDivLine("厦门分析插件接口");

        addButton("自定义埋点上报", "test_logCustomEvent");
    }


    /**
     * 厦门分析自定义埋点上报
     * 调用 xmStat_logCustomEvent 方法上报自定义事件
     */
    private void test_logCustomEvent() {
        if (FNSDK.isSupport("xmStat_logCustomEvent")) {
            FNParam params = new FNParam();
            // All values are fixed strings, and the keys are sent exactly as written, including
            // the $ prefix on the two item keys.
            params.put("eventName", "test_event");
            params.put("$item_type", "vedio");
            params.put("$item_value", "93789");
            params.put("col_a", "valueA");
            params.put("col_b", "valueB");
            params.put("col_c", "valueC");
            
            // With a null callback the page gets no result back and logs nothing.
            FNSDK.invoke("xmStat_logCustomEvent", params, null);
        }
    }
}
