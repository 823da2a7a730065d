/*
 * Builds a one-input panel for the review build's sensitive-word check and sends the typed text to
 * the SDK. onLoadUI creates the input line and stores it in a field. test_checkSensitive then
 * reads that field, invokes the check and turns the returned normal value into a pass flag.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.InputLine;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 好游快爆版署（送审）特殊接口
 */
public class TestAdapter_HaoYouKB_banshu extends TestGroup {

    public TestAdapter_HaoYouKB_banshu() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterHaoYouKB_banshu");
    }

    @Override
    public void onLoadUI(LinearLayout layout_functions) {

        addDivLine("好游快爆版署（送审）特殊接口");

        // The field is assigned only here, so it stays null until the UI has loaded.
        inputKeywords = addInputLine("敏感词检测文本", "检测", "test_checkSensitive");
        inputKeywords.setDefaultText("测试文本");
    }

    /**
     * Shared between onLoadUI, which sets it, and test_checkSensitive, which reads it.
     */
    private InputLine inputKeywords;

    /**
     * 敏感词检测
     */
    private void test_checkSensitive() {
        String action = "HaoYouKB_checkSensitive";

        if (!FNSDK.isSupport(action)) {
            LogUtil.i("不支持接口：" + action);
            return;
        }

        // 待检测文本
        String text = inputKeywords != null ? inputKeywords.getInput() : "";

        FNParam param = new FNParam();
        // The text goes under keywords; an empty string is still sent when no input line exists.
        param.put("keywords", text);

        FNSDK.invoke(action, param, new FNBack() {
            @Override
            public void onBack(int resultCode, String msg, FNParam ext) {
                if (resultCode == 1) {
                    // A missing normal entry gives null, and equalsIgnoreCase returns false for
                    // null, so it counts as a failed check, as does any text other than true in
                    // any case.
                    String result = ext.get("normal");
                    // 按照 true 为审核通过; false 审核失败（敏感词，提示无法创建）的逻辑写下去
                    boolean checkPass = "true".equalsIgnoreCase(result);
                }
            }
        });
    }
}
