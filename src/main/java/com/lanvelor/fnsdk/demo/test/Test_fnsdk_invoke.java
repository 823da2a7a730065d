/*
 * Sends a request whose API name and JSON params are typed into two input lines, then traces the
 * request and its callback.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.InputLine;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * Calls any API by name, with its params given as JSON.
 */
public class Test_fnsdk_invoke extends TestGroup {

    private InputLine mLineApi;
    private InputLine mLineParam;

    public Test_fnsdk_invoke() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        addPanelStart("invoke");
        mLineApi = addInputLine("接口名");
        mLineParam = addInputLine("参数JSON").setInputHint("{\"key\":\"value\"}");
        addButton("调用invoke", "test_invoke");
        addPanelEnd();
    }

    private void test_invoke() {
        // Both inputs are trimmed. The name is not checked, so an empty or unknown name still goes
        // to invoke.
        final String apiName = mLineApi.getInput().trim();
        String json = mLineParam.getInput().trim();
        // An empty JSON line gives an empty FNParam; otherwise the text is parsed by FNParam's
        // JSON constructor.
        FNParam param = json.isEmpty() ? new FNParam() : new FNParam(json);
        trace("invoke " + apiName + " " + param.toJson());
        FNSDK.invoke(apiName, param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                trace(apiName + " 回调: code=" + code + ", msg=" + msg + ", data=" + (data == null ? "" : data.toJson()));
            }
        });
    }
}
