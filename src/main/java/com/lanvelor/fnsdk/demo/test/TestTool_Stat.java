/*
 * Sets up a one-button panel for a statistics plugin. The behavior ID typed into the input line is
 * kept in GlobalEnv under one key. The button runs test_logManualCzHcEvent, which first asks FNSDK
 * whether the plugin supports logManualCzHcEvent and only then invokes it with that ID, tracing
 * success or failure.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class TestTool_Stat extends TestGroup {
    /**
     * GlobalEnv key shared by the input line and the read in test_logManualCzHcEvent.
     */
    private static final String KEY_MOCK_CZ_HC_BEHAVIOR = "stat_mock_cz_hc_behavior";

    public TestTool_Stat() {
        setBindClass("com.lanvelor.fnsdk.tool.stat.AbsStatAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout content) {
        addDivLine("蜂鸟统计插件");

        addInputLine("behavior").setInputHint("行为ID").bindGlobalVar(KEY_MOCK_CZ_HC_BEHAVIOR);
        // The button refers to the private method by its name string, so the two must stay
        // identical.
        addButton("手动充值回传", "test_logManualCzHcEvent");
    }

    /**
     * 手动充值回传
     */
    private void test_logManualCzHcEvent() {
        // 先检查当前插件是否支持这个方法
        if (!FNSDK.isSupport("logManualCzHcEvent")) {
            // An unsupported plugin ends the action here with a toast, before any invoke is made.
            toast("当前插件不支持 logManualCzHcEvent");
            return;
        }

        FNParam params = new FNParam();
        // The ID is read at click time, so the latest text in the bound field is sent.
        params.put("behavior", GlobalEnv.get(KEY_MOCK_CZ_HC_BEHAVIOR));
        FNSDK.invoke("logManualCzHcEvent", params, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // In this SDK call, code 1 means success; on success, needPost and postSuccess are
                // read from the returned data for the trace.
                if (code == 1) {
                    trace("手动充值回传调用成功：" + msg + ", needPost=" + data.get("needPost")
                            + ", postSuccess=" + data.get("postSuccess"));
                } else {
                    trace("手动充值回传调用失败：" + msg);
                }
            }
        });
    }
}
