/*
 * Builds a test panel that uploads a local voice file through FNSDK and downloads it again using
 * the code the upload returns. Input lines bind to keys in mEnv; the picker writes the chosen path
 * and the upload writes the returned vcode back into it, so picking, uploading and downloading in
 * turn needs no retyping. Each action checks FNSDK.isSupport first and shows a toast when the
 * function is unsupported.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class Test_fnsdk_voice extends TestGroup {
    private static final String KEY_ROLE_ID = "roleId";
    private static final String KEY_SERVER_ID = "serverId";
    private static final String KEY_VOICE_PATH = "voicePath";
    private static final String KEY_LANG = "lang";
    private static final String KEY_VCODE = "vcode";
    private static final String KEY_SAVE_PATH = "savePath";

    private GlobalEnv.VarHolder mEnv = new GlobalEnv.VarHolder();

    public Test_fnsdk_voice() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout p) {
        addPanelStart("语音相关");

        addInputLine(KEY_ROLE_ID)
                .setDefaultText("888888")
                .bindVar(mEnv, KEY_ROLE_ID);
        addInputLine(KEY_SERVER_ID)
                .setDefaultText("1")
                .bindVar(mEnv, KEY_SERVER_ID);
        // This overload also places a button labelled 选择语音文件 bound to test_pickVoiceFile, whose
        // result replaces the path in this field's key.
        addInputLine(KEY_VOICE_PATH, "选择语音文件", "test_pickVoiceFile")
                .setInputHint("安卓完整路径，如 /mnt/sdcard/voice.mp3")
                .setDefaultText("/mnt/sdcard/voice.mp3")
                .bindVar(mEnv, KEY_VOICE_PATH);
        addInputLine(KEY_LANG)
                .setInputHint("可选，国内可不传")
                .setDefaultText("en")
                .bindVar(mEnv, KEY_LANG);
        addButton("上传语音", "test_uploadVoice");

        addNextLine();
        // No default: vcode stays empty until an upload succeeds or the user types one, and an
        // empty value is still sent by test_downloadVoice.
        addInputLine(KEY_VCODE)
                .setInputHint("上传成功返回的语音码")
                .bindVar(mEnv, KEY_VCODE);
        // The timestamp is fixed when the UI loads, so repeated downloads in one session reuse the
        // same name unless it is edited.
        addInputLine(KEY_SAVE_PATH)
                .setInputHint("安卓完整路径，如 /mnt/sdcard/voice_down.mp3")
                .setDefaultText("/sdcard/Download/voice_down_" + System.currentTimeMillis() + ".mp3")
                .bindVar(mEnv, KEY_SAVE_PATH);
        addButton("下载语音", "test_downloadVoice");
        addPanelEnd();
    }

    private void test_pickVoiceFile() {
        // File picking goes through the SDK function pickImageFromLocal, so support is checked
        // under that name, and it is called with fileType "0".
        if (!FNSDK.isSupport("pickImageFromLocal")) {
            Toast.makeText(getActivity(), "不支持 pickImageFromLocal", Toast.LENGTH_SHORT).show();
            return;
        }

        FNParam param = new FNParam();
        param.put("fileType", "0");
        FNSDK.invoke("pickImageFromLocal", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    String path = p == null ? "" : p.get("outputPath");
                    // On success the path is stored even when p is null or has no outputPath,
                    // which empties the voice path field.
                    mEnv.put(KEY_VOICE_PATH, path);
                    Toast.makeText(getActivity(), "选择语音文件成功：" + path, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "选择语音文件失败：" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void test_uploadVoice() {
        if (!FNSDK.isSupport("uploadVoice")) {
            Toast.makeText(getActivity(), "不支持 uploadVoice", Toast.LENGTH_SHORT).show();
            return;
        }

        FNParam param = new FNParam();
        param.put("roleId", mEnv.get(KEY_ROLE_ID));
        param.put("serverId", mEnv.get(KEY_SERVER_ID));
        // The request carries whatever path is in mEnv, whether typed by hand or set by the
        // picker.
        param.put("voicePath", mEnv.get(KEY_VOICE_PATH));
        param.put("lang", mEnv.get(KEY_LANG));

        FNSDK.invoke("uploadVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    String vcode = p == null ? "" : p.get("vcode");
                    // The returned vcode replaces the stored one even when empty, ready for
                    // test_downloadVoice.
                    mEnv.put(KEY_VCODE, vcode);
                    Toast.makeText(getActivity(), "上传成功 vcode：" + vcode, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "上传失败：" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void test_downloadVoice() {
        if (!FNSDK.isSupport("downloadVoice")) {
            Toast.makeText(getActivity(), "不支持 downloadVoice", Toast.LENGTH_SHORT).show();
            return;
        }

        FNParam param = new FNParam();
        // Download sends serverId, vcode, savePath and lang, but not roleId.
        param.put("serverId", mEnv.get(KEY_SERVER_ID));
        param.put("vcode", mEnv.get(KEY_VCODE));
        param.put("savePath", mEnv.get(KEY_SAVE_PATH));
        param.put("lang", mEnv.get(KEY_LANG));

        FNSDK.invoke("downloadVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    // The toast shows vcode and savePath as returned in p, not the values sent, so
                    // it also shows where the SDK actually saved the file.
                    String vcode = p == null ? "" : p.get("vcode");
                    String savePath = p == null ? "" : p.get("savePath");
                    Toast.makeText(getActivity(), "下载成功 savePath：" + savePath + "\nvcode：" + vcode,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "下载失败：" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
