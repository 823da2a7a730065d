/*
 * Builds a test panel for one platform adapter and pushes its switches into that adapter's code
 * through reflection. A check box mirrors a marker file named isTest in external storage. At load
 * time the file's presence goes into the adapter's static isTest field. Toggling the box rewrites
 * or removes the file after a confirm dialog, then ends the process so the next launch reads the
 * new state. A second box writes a login-screen flag into the config class and the Ssjjsy
 * singleton. Input lines bound to mSyVarHolder feed the mini program call, and after SDK init a
 * real-name state listener is registered.
 */
package com.lanvelor.fnsdk.demo.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TestAdapter_4399 extends TestGroup {

    private final String IS_HIDE_LOGO = "is_hide_logo";
    private final String IS_SHOW_YINSI = "is_show_yinsi";

    /**
     * Holds values by string key for the check box and the input lines bound below;
     * test_launchWXMiniProgram reads the miniProgramId, miniProgramType and miniProgramPath keys
     * from it.
     */
    private GlobalEnv.VarHolder mSyVarHolder = new GlobalEnv.VarHolder();

    public TestAdapter_4399() {
        // The same class name is opened by reflection in setSyTestServer, so both must change
        // together.
        setBindClass("com.lanvelor.fnsdk.platform.FNAdapter4399");
    }

    @Override
    public void onLoadUI(LinearLayout ll) {

        Log.e("===test===","4399 test");
        addDivLine("4399平台 - 内部测试接口");

        // The marker file written by the box below survives a restart and sets its starting state.
        boolean isTest = false;
        // When external storage is not mounted the file is never checked, isTest stays false, and
        // the box starts unchecked.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String isTestPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/isTest";
            File testFile = new File(isTestPath);
            isTest = testFile.exists();
        }

        // The last argument sets the box's starting state; a user toggle goes through
        // createTestServerFile, whose dialog ends the app on confirm.
        CheckBox cb = addCheckBox("使用sy测试服", new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                createTestServerFile(isChecked);
                trace("已设置：使用 sy" + (isChecked ? "测试服" : "正式服") + "，需重启app才能生效");
            }
        }, isTest);

        // The box starts checked when the marker file exists, and that goes into the adapter's
        // isTest field. The three warnings print only when it is checked.
        setSyTestServer(cb.isChecked());
        if (cb.isChecked()) {
            String msg = "注意：当前使用 sy测试服！";
            trace(msg);
            trace(msg);
            trace(msg);
        }

        addNextLine();

        // The box is bound under IS_SHOW_YINSI so its value can be read back on the next line.
        mSyVarHolder.bind(IS_SHOW_YINSI, addCheckBox("登录界面显示用户协议和隐私政策", new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLoginViewShowYinSi(isChecked);
            }
        }, false));
        // Pushes the box's current value into the SDK at load, so config matches the box:
        // unchecked gives get(..., false) = false, which writes false to the field and "false"
        // through setConfig.
        setLoginViewShowYinSi(mSyVarHolder.get(IS_SHOW_YINSI, false));

        addDivLine("4399平台 - 特殊接口");

        addPanelStart("打开小助手内容");
        addButton("打开个人中心", "test_showUserCenter");
        addButton("打开论坛", "test_showUserCenter");
        addButton("打开官网", "test_showUserCenter");
        addButton("打开礼包", "test_showUserCenter");
        addButton("打开圈子", "test_showUserCenter");
        addButton("打开客服", "test_showUserCenter");
        addPanelEnd();

        addPanelStart("核芯定制界面");
        addButton("检查是否绑定手机", "test_showUserCenter");
        addPanelEnd();

        addPanelStart("小程序相关");
        addInputLine("小程序id").setInputHint("小程序原始id").setDefaultText("YOUR_MINI_PROGRAM_ID").bindVar(mSyVarHolder, "miniProgramId");
        addNextLine();
        // The type is kept as the string "2" and passed through unchanged; the hint lists 0, 1 and
        // 2 as the accepted values.
        addInputLine("小程序版本").setInputHint("开发版0，体验版1，正式版2").setDefaultText("2").bindVar(mSyVarHolder, "miniProgramType");
        addNextLine();
        addInputLine("小程序子路径").setInputHint("拉起小程序页面的可带参路径，不填默认拉起小程序首页").setDefaultText("").bindVar(mSyVarHolder, "miniProgramPath");
        addButton("打开小程序", "test_launchWXMiniProgram");
        addButton("设置小程序返回app监听", "test_setCallbackWXMiniProgramLaunchAppOnResp");
        addPanelEnd();
    }

    private void test_launchWXMiniProgram() {

        FNParam fnParam = new FNParam();
        // All three values go to the SDK as the strings held in mSyVarHolder; an empty path is
        // passed as is.
        fnParam.put("miniProgramId", mSyVarHolder.get("miniProgramId"));
        fnParam.put("miniProgramType", mSyVarHolder.get("miniProgramType"));
        fnParam.put("miniProgramPath", mSyVarHolder.get("miniProgramPath"));

        FNSDK.invoke("launchWXMiniProgram", fnParam, new FNBack() {
            @Override
            public void onBack(int resultCode, String resultMsg, FNParam fnParam) {
                LogUtil.i("code:" + resultCode + " msg:" + resultMsg + " data:" + fnParam.toString());
            }
        });
    }

    private void test_setCallbackWXMiniProgramLaunchAppOnResp() {

        FNParam fnParam = new FNParam();

        // Sends an empty FNParam; the callback logs every response and reads extraData only on
        // result code 1.
        FNSDK.invoke("setCallbackWXMiniProgramLaunchAppOnResp", fnParam, new FNBack() {
            @Override
            public void onBack(int resultCode, String resultMsg, FNParam fnParam) {
                LogUtil.i("code:" + resultCode + " msg:" + resultMsg + " data:" + fnParam.toString());
                if (resultCode == 1) {
                    String extraData = fnParam.get("extraData");
                }
            }
        });
    }

    private void hideLogo(boolean enable) {
        try {
            // Order matters: the static config field is written first, so if the Ssjjsy class is
            // absent the field is still changed before the exception is swallowed.
            Field fieldHideLogo = Class.forName("com.lanvelor.fnsdk.platform.FNConfig4399").getDeclaredField("HIDE_LOGO_CHANNELS");
            fieldHideLogo.setAccessible(true);
            // A null receiver is used because HIDE_LOGO_CHANNELS is a static field; true writes
            // "all" and false writes "".
            fieldHideLogo.set(null, enable ? "all" : "");

            Class ssjjsyCls = Class.forName("com.ssjjsy.net.Ssjjsy");
            Method methodGetInstance = ssjjsyCls.getMethod("getInstance");
            Object obj = methodGetInstance.invoke(null);

            Method methodHideLogo = ssjjsyCls.getMethod("hideLogo", boolean.class);
            methodHideLogo.invoke(obj, enable);

            if (enable) trace("隐藏4399Logo");
        } catch (Throwable e) {
        }
    }

    @Override
    public void onFNInitFinish(int resultCode, String resultMsg, FNParam fnParam) {
        // Registers the real-name listener from the init-finished hook rather than at UI load.
        test_setCallbackRealNameStateListener();
    }

    private void test_setCallbackRealNameStateListener() {

        FNParam fnParam = new FNParam();
        fnParam.put("isUseSDKRealNameDialog", "true");

        FNSDK.invoke("setCallbackRealNameStateListener", fnParam, new FNBack() {
            @Override
            public void onBack(int resultCode, String resultMsg, FNParam fnParam) {

                // Missing keys fall back to -1; a missing state therefore matches no branch below
                // and nothing is traced.
                Integer DEFAULT = -1;
                if (resultCode == 1) {
                    int age = fnParam.get("age", DEFAULT);
                } else if (fnParam != null) {
                    int loginMode = fnParam.get("loginMode", DEFAULT);
                    int payMode = fnParam.get("payMode", DEFAULT);
                    int state = fnParam.get("state", DEFAULT);
                    // Only state 101 reads mode and traces it; 102 to 104 are ignored, 5 and 6
                    // trace the dialog opening and closing, and any other value produces no
                    // output.
                    if (state == 101) {
                        // 需要弹出实名认证弹窗
                        int mode = fnParam.get("mode", DEFAULT);
                        trace("需要弹出实名认证弹窗 mode：" + mode);
                    } else if (state == 102 || state == 103 || state == 104) {
                        // 无需处理
                    } else if (state == 5) {
                        trace("sdk界面实名认证弹窗弹出");
                    } else if (state == 6) {
                        trace("sdk界面实名认证弹窗关闭");
                    }
                }
            }
        });
    }

    private void test_showUserCenter() {
    }

    private void setSyTestServer(boolean enable) {
        try {
            Field field_isTest = Class.forName("com.lanvelor.fnsdk.platform.FNAdapter4399").getDeclaredField("isTest");
            field_isTest.setAccessible(true);
            // setBoolean with a null receiver writes the static field; any failure, such as the
            // class or field not existing, is swallowed and nothing is traced.
            field_isTest.setBoolean(null, enable);
            if (enable) trace("当前sy测试服设置成功");
        } catch (Throwable e) {
        }
    }

    private void setLoginViewShowYinSi(boolean enable) {
        try {
            Field fieldLoginShowYinSi = Class.forName("com.lanvelor.fnsdk.platform.FNConfig4399").getDeclaredField("LOGIN_SHOW_YINSI");
            fieldLoginShowYinSi.setAccessible(true);
            fieldLoginShowYinSi.setBoolean(null, enable);

            Class ssjjsyCls = Class.forName("com.ssjjsy.net.Ssjjsy");
            Method methodGetInstance = ssjjsyCls.getMethod("getInstance");
            Object obj = methodGetInstance.invoke(null);

            // The flag goes to the Ssjjsy singleton as a string, so true becomes "true" via "" +
            // enable.
            Method methodSetConfig = ssjjsyCls.getMethod("setConfig", String.class, String.class);
            methodSetConfig.invoke(obj, "is_show_yinsi_xieyi_agree", "" + enable);

            if (enable) trace("登录界面显示用户协议和隐私政策");
        } catch (Throwable e) {
        }
    }

    private void createTestServerFile(final boolean isChecked) {
        // The dialog cannot be cancelled and has only a confirm button, so the file change and
        // restart happen only once it is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String isTestPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/isTest";
                    if (isChecked) {
                        // The exists checks make repeats harmless: checking with the file already
                        // present creates nothing and logs nothing.
                        if (!new File(isTestPath).exists()) {
                            if (new File(isTestPath).createNewFile()) {
                                Log.e("sdk demo", "切换测试服成功");
                            }
                        }
                    } else {
                        if (new File(isTestPath).exists()) {
                            if (new File(isTestPath).delete()) {
                                Log.e("sdk demo", "切换正式服成功");
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failed create or delete, for example without storage permission, is only
                    // printed; the process is still ended below.
                    e.printStackTrace();
                }
                dialog.dismiss();
                // Ending the process forces a fresh start, where onLoadUI reads the marker file
                // again and sets the box and isTest from it.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        builder.setCancelable(false);
        builder.setMessage("重启生效,确认将关闭应用");
        builder.show();
    }
}
