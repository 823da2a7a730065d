/*
 * Builds a test panel for recording voice clips and playing them back through FNSDK. Input lines
 * are bound to keys in mEnv, so the start calls read whatever the user typed, and the recording
 * and playing-path callbacks write paths back into the same holder. Every action first checks
 * FNSDK.isSupport with the function name and only shows a toast when the function is unsupported.
 * Per-event codes such as amplitude, completion, timeout or stop are handled only in the callbacks
 * registered by setCallbackRecordVoice and setCallbackPlayVoice; the other calls' own FNBack only
 * tells code 1 (success) from anything else.
 */
package com.lanvelor.fnsdk.demo.test;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class Test_fnsdk_sound extends TestGroup {
    private static final String KEY_RECORD_SAVE_PATH = "recordSavePath";
    private static final String KEY_RECORD_TIMEOUT_MS = "recordTimeOutMs";
    private static final String KEY_RECORD_AMPLITUDE_PERIOD = "recordAmplitudePeriod";
    private static final String KEY_RECORD_AMPLITUDE_MAX_LEVEL = "recordAmplitudeMaxLevel";
    private static final String KEY_RECORD_SAMPLE_RATE = "recordSampleRate";
    private static final String KEY_RECORD_BRATE = "recordBrate";
    private static final String KEY_RECORD_FORMAT_TYPE = "recordFormatType";
    private static final String KEY_LANG = "lang";
    private static final String KEY_PLAY_VOICE_PATH = "playVoicePath";

    /**
     * Shared value store behind the input lines: keys bound in onLoadUI are read when a request is
     * built and overwritten by the callbacks, so both paths must use the same KEY_ constants.
     */
    private GlobalEnv.VarHolder mEnv = new GlobalEnv.VarHolder();

    public Test_fnsdk_sound() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout p) {
        addPanelStart("录音相关");

        // The timestamp is taken once, when the UI loads, so each load proposes a fresh file name.
        addInputLine(KEY_RECORD_SAVE_PATH)
                .setInputHint("录音文件保存完整路径")
                .setDefaultText("/sdcard/Download/record_" + System.currentTimeMillis() + ".wav")
                .bindVar(mEnv, KEY_RECORD_SAVE_PATH);
        addInputLine("timeOutMs")
                .setInputHint("超时自动完成时间，单位毫秒")
                .setDefaultText("30000")
                .bindVar(mEnv, KEY_RECORD_TIMEOUT_MS);
        addInputLine("getAmplitudePeriod")
                .setInputHint("获取振幅频率，单位毫秒")
                .setDefaultText("100")
                .bindVar(mEnv, KEY_RECORD_AMPLITUDE_PERIOD);
        addInputLine("amplitudeMaxLevel")
                .setInputHint("振幅最大等级")
                .setDefaultText("10")
                .bindVar(mEnv, KEY_RECORD_AMPLITUDE_MAX_LEVEL);
        addInputLine("sampleRate")
                .setInputHint("采样率，单位Hz")
                .setDefaultText("8000")
                .bindVar(mEnv, KEY_RECORD_SAMPLE_RATE);
        addInputLine("brate")
                .setInputHint("比特率，单位kbps")
                .setDefaultText("64")
                .bindVar(mEnv, KEY_RECORD_BRATE);
        // The default 2 matches the .wav extension of the default save path; choosing 1 while
        // keeping a .wav name leaves the two inconsistent.
        addInputLine("formatType")
                .setInputHint("1 amr，2 wav")
                .setDefaultText("2")
                .bindVar(mEnv, KEY_RECORD_FORMAT_TYPE);
        addInputLine(KEY_LANG)
                .setInputHint("可选，国内可不传")
                .setDefaultText("en")
                .bindVar(mEnv, KEY_LANG);

        // The second argument of each addButton is the name of a test_ method below, so renaming a
        // method means changing this string too.
        addButton("设置录音回调", "test_setCallbackRecordVoice");
        addButton("开始录音", "test_startRecordVoice");
        addButton("完成录音", "test_finishRecordVoice");
        addButton("取消录音", "test_cancelRecordVoice");
        addButton("获取录音振幅", "test_getRecordVoiceAmplitude");

        addNextLine();
        // This default takes its own timestamp, which can differ by a millisecond from the record
        // path, so it may name a file that does not exist; playback lines up with the recording
        // only after the record callback copies its savePath here or the user edits it.
        addInputLine(KEY_PLAY_VOICE_PATH)
                .setInputHint("要播放的录音文件完整路径")
                .setDefaultText("/sdcard/Download/record_" + System.currentTimeMillis() + ".wav")
                .bindVar(mEnv, KEY_PLAY_VOICE_PATH);
        addButton("设置播放回调", "test_setCallbackPlayVoice");
        addButton("播放录音", "test_startPlayVoice");
        addButton("停止播放", "test_stopPlayVoice");
        addButton("获取播放路径", "test_getPlayingVoicePath");

        addPanelEnd();
    }

    private void test_setCallbackRecordVoice() {
        if (!FNSDK.isSupport("setCallbackRecordVoice")) {
            showToast("不支持 setCallbackRecordVoice");
            return;
        }

        FNParam param = new FNParam();
        FNSDK.invoke("setCallbackRecordVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                // p may be null, so missing data falls back to "" rather than throwing inside the
                // callback.
                String savePath = p == null ? "" : p.get("savePath");
                // For any callback code that carries a non-blank savePath, including failure or
                // cancel, both the record and play inputs are updated, so the next play call
                // targets the file just recorded.
                if (!isEmptyValue(savePath)) {
                    mEnv.put(KEY_RECORD_SAVE_PATH, savePath);
                    mEnv.put(KEY_PLAY_VOICE_PATH, savePath);
                }

                // Codes 10 to 15 each get their own message; any other code, including 1, falls
                // through to the generic toast showing code and msg.
                if (code == 10) {
                    showToast("录音开始：" + savePath);
                } else if (code == 11) {
                    // Code 11 is the repeated in-progress event, so this toast fires once per
                    // amplitude report while recording.
                    String level = p == null ? "" : p.get("amplitudeLevel");
                    showToast("录音中，音量等级：" + level);
                } else if (code == 12) {
                    String duration = p == null ? "" : p.get("duration");
                    showToast("录音完成：" + savePath + "\n时长：" + duration);
                } else if (code == 13) {
                    showToast("录音失败：" + msg);
                } else if (code == 14) {
                    showToast("录音取消：" + savePath);
                } else if (code == 15) {
                    String duration = p == null ? "" : p.get("duration");
                    showToast("录音超时完成：" + savePath + "\n时长：" + duration);
                } else {
                    showToast("录音回调 code：" + code + " msg：" + msg);
                }
            }
        });
    }

    private void test_startRecordVoice() {
        if (!FNSDK.isSupport("startRecordVoice")) {
            showToast("不支持 startRecordVoice");
            return;
        }

        FNParam param = new FNParam();
        // Values are passed exactly as held in mEnv, with no parsing or range checks here; for
        // example timeOutMs goes out as the text "30000".
        param.put("savePath", mEnv.get(KEY_RECORD_SAVE_PATH));
        param.put("timeOutMs", mEnv.get(KEY_RECORD_TIMEOUT_MS));
        param.put("getAmplitudePeriod", mEnv.get(KEY_RECORD_AMPLITUDE_PERIOD));
        param.put("amplitudeMaxLevel", mEnv.get(KEY_RECORD_AMPLITUDE_MAX_LEVEL));
        param.put("sampleRate", mEnv.get(KEY_RECORD_SAMPLE_RATE));
        param.put("brate", mEnv.get(KEY_RECORD_BRATE));
        param.put("formatType", mEnv.get(KEY_RECORD_FORMAT_TYPE));
        param.put("lang", mEnv.get(KEY_LANG));

        FNSDK.invoke("startRecordVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    showToast("开始录音成功");
                } else {
                    showToast("开始录音失败：" + msg);
                }
            }
        });
    }

    private void test_finishRecordVoice() {
        // Finishing and cancelling take no parameters, so both use the shared helper; their
        // outcome events still arrive on the registered record callback.
        invokeRecordSimple("finishRecordVoice", "完成录音");
    }

    private void test_cancelRecordVoice() {
        invokeRecordSimple("cancelRecordVoice", "取消录音");
    }

    private void test_getRecordVoiceAmplitude() {
        if (!FNSDK.isSupport("getRecordVoiceAmplitude")) {
            showToast("不支持 getRecordVoiceAmplitude");
            return;
        }

        FNParam param = new FNParam();
        FNSDK.invoke("getRecordVoiceAmplitude", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                // Only code 1 reads amplitude and amplitudeLevel; any other code shows msg.
                if (code == 1) {
                    String amplitude = p == null ? "" : p.get("amplitude");
                    String level = p == null ? "" : p.get("amplitudeLevel");
                    showToast("振幅：" + amplitude + "\n音量等级：" + level);
                } else {
                    showToast("获取录音振幅失败：" + msg);
                }
            }
        });
    }

    private void test_setCallbackPlayVoice() {
        if (!FNSDK.isSupport("setCallbackPlayVoice")) {
            showToast("不支持 setCallbackPlayVoice");
            return;
        }

        FNParam param = new FNParam();
        FNSDK.invoke("setCallbackPlayVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                // voicePath is read once before the code checks and is "" when p is null; playback
                // uses codes 10, 12, 13 and 16, not the recording-only 11, 14 and 15.
                String voicePath = p == null ? "" : p.get("voicePath");
                if (code == 10) {
                    showToast("开始播放：" + voicePath);
                } else if (code == 12) {
                    showToast("播放完成：" + voicePath);
                } else if (code == 13) {
                    showToast("播放失败：" + msg + "\n" + voicePath);
                } else if (code == 16) {
                    showToast("播放停止：" + voicePath);
                } else {
                    showToast("播放回调 code：" + code + " msg：" + msg);
                }
            }
        });
    }

    private void test_startPlayVoice() {
        if (!FNSDK.isSupport("startPlayVoice")) {
            showToast("不支持 startPlayVoice");
            return;
        }

        FNParam param = new FNParam();
        // Plays whatever path the play input holds, which the record callback or
        // getPlayingVoicePath may have overwritten.
        param.put("voicePath", mEnv.get(KEY_PLAY_VOICE_PATH));
        param.put("lang", mEnv.get(KEY_LANG));

        FNSDK.invoke("startPlayVoice", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    showToast("播放录音成功");
                } else {
                    showToast("播放录音失败：" + msg);
                }
            }
        });
    }

    private void test_stopPlayVoice() {
        // The helper is not tied to recording: it works for any function that takes no parameters
        // and reports success as code 1.
        invokeRecordSimple("stopPlayVoice", "停止播放");
    }

    private void test_getPlayingVoicePath() {
        if (!FNSDK.isSupport("getPlayingVoicePath")) {
            showToast("不支持 getPlayingVoicePath");
            return;
        }

        FNParam param = new FNParam();
        FNSDK.invoke("getPlayingVoicePath", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    String voicePath = p == null ? "" : p.get("playingVoicePath");
                    // Only a non-blank result replaces the play input; a blank one leaves the
                    // previous path but is still shown in the toast.
                    if (!isEmptyValue(voicePath)) {
                        mEnv.put(KEY_PLAY_VOICE_PATH, voicePath);
                    }
                    showToast("当前播放路径：" + voicePath);
                } else {
                    showToast("获取播放路径失败：" + msg);
                }
            }
        });
    }

    /**
     * Shared path for parameterless calls: checks support, sends an empty FNParam, and turns code
     * 1 into "title成功" and anything else into "title失败：msg".
     */
    private void invokeRecordSimple(String function, final String title) {
        if (!FNSDK.isSupport(function)) {
            showToast("不支持 " + function);
            return;
        }

        FNParam param = new FNParam();
        FNSDK.invoke(function, param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam p) {
                if (code == 1) {
                    showToast(title + "成功");
                } else {
                    showToast(title + "失败：" + msg);
                }
            }
        });
    }

    /**
     * Returns silently when no Activity is attached, and posts to the UI thread so it works on
     * whichever thread onBack runs.
     */
    private void showToast(String msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // activity is captured by the anonymous Runnable, so it must stay effectively
                // final.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isEmptyValue(String s) {
        // Whitespace-only text counts as empty, so "  " is treated like null or "".
        return s == null || s.trim().length() == 0;
    }
}
