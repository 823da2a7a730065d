/*
 * Adds a panel whose two buttons call archive functions on the bound adapter, each first asking
 * FNSDK.isSupport and doing nothing when the call is not supported. The get call passes null
 * params and logs the result, reading archive on result code 1; the set call sends a fixed archive
 * string and ignores the reply.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class TestAdapter_4399Hezi_banshu extends TestGroup {

    public TestAdapter_4399Hezi_banshu() {
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapter4399Hezi_banshu");
    }

    @Override
    public void onLoadUI(LinearLayout ll) {

        addDivLine("4399游戏盒平台（版署）特殊接口");
        addButton("获取存档","test_getArchiveStringSimple");
        addButton("上传存档","test_setArchiveStringSimple");

    }

    private void test_getArchiveStringSimple(){
        if(FNSDK.isSupport("4399hz_getArchiveStringSimple")){
            // Null is passed as params since the get call takes no input.
            FNSDK.invoke("4399hz_getArchiveStringSimple", null, new FNBack() {
                @Override
                public void onBack(int resultCode, String resultMessage, FNParam fnParam) {
                    LogUtil.i("获取Archive结果：" + resultCode + ", " + resultMessage);
                    if (resultCode == 1) { //成功
                        String archive = fnParam.get("archive");
                        LogUtil.i("archive = " + archive);
                    }
                }
            });
        }
    }

    private void test_setArchiveStringSimple(){
        if(FNSDK.isSupport("4399hz_setArchiveStringSimple")){
            FNParam in = new FNParam();
            // A fixed sample string is uploaded; there is no input line for the archive content.
            in.put("archive","这是存档内容");
            FNSDK.invoke("4399hz_setArchiveStringSimple", in, new FNBack() {
                @Override
                public void onBack(int resultCode, String resultMessage, FNParam fnParam) {
                }
            });
        }
    }

}
