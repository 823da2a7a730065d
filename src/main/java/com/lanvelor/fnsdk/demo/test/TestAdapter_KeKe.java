/*
 * Test page bound to the FNAdapterKeKe platform plugin with one button. A tap calls
 * oppo_jumpLeisureSubject through FNSDK.invoke with no parameters, but only when FNSDK.isSupport
 * allows it, and the callback logs the result code and message.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * OPPO 平台特殊接口测试
 * 插件：com.lanvelor.fnsdk.platform.FNAdapterKeKe
 *
 * 提供以下功能：
 * - 跳转超休闲专区
 */
public class TestAdapter_KeKe extends TestGroup {

    public TestAdapter_KeKe() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapterKeKe");
    }

    @Override
    public void onLoadUI(LinearLayout layRoot) {
        addDivLine("OPPO平台特殊接口");
        
        // 跳转超休闲专区
        addButton("跳转超休闲专区", "test_jumpLeisureSubject");
        addNextLine();
    }

    /**
     * 跳转超休闲专区
     */
    private void test_jumpLeisureSubject() {
        // When the function is not supported the tap does nothing, and no alert or log is shown.
        if (FNSDK.isSupport("oppo_jumpLeisureSubject")) {
            FNSDK.invoke("oppo_jumpLeisureSubject", null, new FNBack() {
                @Override
                public void onBack(int i, String s, FNParam fnParam) {
                    LogUtil.i("oppo_jumpLeisureSubject结果：" + i + ", " + s);
                }
            });
        }
    }

}
