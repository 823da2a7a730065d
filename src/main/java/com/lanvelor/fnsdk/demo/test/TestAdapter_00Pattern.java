/*
 * Template for a platform test group. It binds to an adapter class by full name, so the group
 * appears only when that class exists. It also adds a divider and one button whose action names a
 * private method by string.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 新增平台的标准模板
 */
public class TestAdapter_00Pattern extends TestGroup {

    public TestAdapter_00Pattern() {
        // 平台适配器全路径类名
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterXxx");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addDivLine("xxx平台 - 特殊接口");
        addButton("测试按钮", "test_emptyFunc");
    }

    private void test_emptyFunc(){
        String apiName = "xxx";
        FNParam param = new FNParam();
        param.put("key1", "value1");
        // A non-null callback makes the demo FNSDK wrapper log the returned code, message and
        // data.
        FNSDK.invoke(apiName, param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
            }
        });
    }
}
