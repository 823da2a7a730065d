/*
 * Template for a tool plugin test page: a constructor binds the adapter class, onLoadUI adds a
 * title and one button, and the handler builds an FNParam and calls FNSDK.invoke without an
 * isSupport check.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * XXX插件接口测试
 */
public class TestTool_00Pattern extends TestGroup {

    public TestTool_00Pattern() {
        setBindClass("com.lanvelor.fnsdk.tool.xxxxx.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {

        addDivLine("xxx插件");

        addButton("测试按钮", "test_emptyFunc");
    }

    private void test_emptyFunc() {
        FNParam param = new FNParam();
        param.put("key1", "value1");

        // The callback body is empty, so the result of the call is discarded.
        FNSDK.invoke("xxx", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
            }
        });
    }
}
