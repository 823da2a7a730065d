/*
 * Builds a test panel for a voice plugin in which every action method sends one named command
 * through the SsjjFNSDK singleton, with a parameter bag, and handles the callback. The recording
 * listener is registered when the UI loads. Its handler treats codes 10 to 15 as recording events
 * and turns amplitude updates into a text volume bar shown as a toast. The file path lives in the
 * shared global holder under one key, and startRecordVoice and startPlayVoice both read it there,
 * so playback uses the same file the recorder was given. Most other callbacks only write a line to
 * the "fnsound" log.
 */
package com.lanvelor.fnsdk.demo.test;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.demo.ui.TestGroup;

public class TestTool_Sound extends TestGroup {
    /**
     * Holder key for the recording path; the input line, startRecordVoice and startPlayVoice all
     * use this same key.
     */
    private static final String KEY_PLUGIN_VOICE_SAVE_PATH = "plugin_voice_save_path";

    public TestTool_Sound() {
        setBindClass("com.lanvelor.fnsdk.tool.fnsound.FNToolAdapter");
    }

    @Override
    public void onLoadUI(LinearLayout content) {
        addDivLine("录音插件");

        // Registered here, before the buttons exist, so the recording events handler is set up
        // each time the panel's UI is loaded.
        setRecordVoiceListener();

        // The field is bound to the global holder under KEY_PLUGIN_VOICE_SAVE_PATH, which is the
        // only place the record and play methods look for the path.
        addInputLine("录音文件保存路径").bindVar(TestAdapter_Global.mAdapterGlobalHolder, KEY_PLUGIN_VOICE_SAVE_PATH)
                .setDefaultText("/sdcard/Music/test1.mp3");

        // The second argument is the name of a method on this class, so renaming one of these
        // methods means updating its string here.
        addButton("开始录音", "startRecordVoice");
        addButton("播放录音", "startPlayVoice");
        addButton("完成录音", "finishRecordVoice");
    }

    public void setRecordVoiceListener() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "setCallbackRecordVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // Code 11 is the amplitude update handled below and is kept out of the log; every
                // other code is logged before its branch runs.
                if (code != 11) {
                    log(String.format("invoke %s, code=%s, msg=%s, data=%s", "setCallbackRecordVoice", code, msg, data));
                }
                if (code == 10) {
                    // 录音开始，无需处理
                } else if (code == 11) {
                    int amplitude = data.get("amplitude", 0);
                    int amplitudeLevel = data.get("amplitudeLevel", 0);
                    LogUtil.i("音量:" + amplitudeLevel);
                    StringBuilder sb = new StringBuilder();
                    sb.append("音量：");
                    // The bar has one block per level, so amplitudeLevel 3 shows "音量：███" and a
                    // level of 0 or below shows only the label; startRecordVoice asks for
                    // amplitudeMaxLevel 10, which bounds the bar the code expects.
                    if (amplitudeLevel >= 0)
                        for (int i = 0; i < amplitudeLevel; i++) {
                            sb.append("█");
                        }
                    toast(sb.toString());
                } else if (code == 12) {
                    String savePath = data.get("savePath");
                    int duration = data.get("duration", 0);
                } else if (code == 13) {
                    toast("录音失败");
                } else if (code == 14) {
                    toast("录音取消");
                } else if (code == 15) {
                    // Code 15 carries the same savePath and duration fields as code 12, plus
                    // maxTime, and then shows the timeout toast.
                    String savePath = data.get("savePath");
                    int duration = data.get("duration", 0);
                    int maxTime = data.get("maxTime", 0);
                    toast("录音超时");
                }
            }
        });
    }

    public void startRecordVoice() {
        SsjjFNParams param = new SsjjFNParams();
        // The path is read from the holder when the button is pressed, so the latest text bound to
        // the key is used.
        param.put("savePath", TestAdapter_Global.mAdapterGlobalHolder.get(KEY_PLUGIN_VOICE_SAVE_PATH));
        // Every value is passed as a string; the timeout is 30 * 1000 = "30000" milliseconds.
        param.put("timeOutMs", "" + (30 * 1000));
        // The period and the maximum level set how the code 11 events handled in
        // setRecordVoiceListener are produced; the level feeds the block bar there.
        param.put("getAmplitudePeriod", "100");
        param.put("amplitudeMaxLevel", "10");
        param.put("sampleRate", "8000");
        param.put("brate", "64");//录音压缩码率 比如:64
        param.put("formatType", "2");
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "startRecordVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // Only logs; status updates for this recording are handled by the listener set in
                // setRecordVoiceListener.
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "startRecordVoice", code, msg, data));
            }
        });
    }

    public void finishRecordVoice() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "finishRecordVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "finishRecordVoice", code, msg, data));
            }
        });
    }

    public void cancelRecordVoice() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "cancelRecordVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "cancelRecordVoice", code, msg, data));
            }
        });
    }

    public void isRecordingVoice() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "isRecordingVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "isRecordingVoice", code, msg, data));
            }
        });
    }

    public void getRecordVoiceAmplitude() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "getRecordVoiceAmplitude", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "getRecordVoiceAmplitude", code, msg, data));
                if (code == 0) {
                    int amplitude = (Integer) data.getObj("amplitude");
                    // Scales the raw amplitude to 0..10 with integer division, e.g. 16384 * 10 /
                    // 32767 = 5 and 32767 gives 10.
                    int amplitudeLevel = amplitude * 10 / 32767;
                }
            }
        });
    }

    public void setPlayVoiceListener() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "setCallbackPlayVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "setCallbackPlayVoice", code, msg, data));
                // Codes 0 to 3 each read only voicePath from the data; no branch does anything
                // further.
                if (code == 2) {
                    String voicePath = data.get("voicePath");
                } else if (code == 0) {
                    String voicePath = data.get("voicePath");
                } else if (code == 1) {
                    String voicePath = data.get("voicePath");
                } else if (code == 3){
                    String voicePath = data.get("voicePath");
                }
            }
        });
    }

    public void startPlayVoice() {
        SsjjFNParams param = new SsjjFNParams();
        // Playback reads the same holder key the recorder writes to, so it plays the file last
        // given to startRecordVoice.
        param.put("voicePath", TestAdapter_Global.mAdapterGlobalHolder.get(KEY_PLUGIN_VOICE_SAVE_PATH));
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "startPlayVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "startPlayVoice", code, msg, data));
            }
        });
    }

    public void stopPlayVoice() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "stopPlayVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "stopPlayVoice", code, msg, data));
            }
        });
    }

    public void isPlayingVoice() {
        SsjjFNParams param = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "isPlayingVoice", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "isPlayingVoice", code, msg, data));
            }
        });
    }

    public void baiduSpeechToText() {
        SsjjFNParams param = new SsjjFNParams();
        // 参数：voicePath 音频路径，format 音频格式，rate 音频采样率
        param.put("voicePath", "/sdcard/Android/data/com.lanvelor.fnsdk.test.tool.fnsound/test.amr");

        // The format and rate must describe the file at voicePath; 8000 matches the sampleRate
        // that startRecordVoice requests.
        param.put("format", "amr");

        param.put("rate", "8000");

        SsjjFNSDK.getInstance().invoke(this.getActivity(), "baiduSpeechToText", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "baiduSpeechToText", code, msg, data));
                // Only code 0 counts as success, and a missing "text" falls back to an empty
                // toast; any other code shows "failed".
                if (code == 0) {
                    String text = data.get("text", "");
                    // TestTool_Sound.this reaches the enclosing panel's activity from inside the
                    // anonymous listener.
                    Toast.makeText(TestTool_Sound.this.getActivity(), text, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TestTool_Sound.this.getActivity(), "failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void createRandomVoicePath() {
        // Public entry point that only delegates to the private genVoicePath.
        genVoicePath();
    }

    private void genVoicePath() {
        final SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "createRandomVoicePath", params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // Logs only when code is 0 and data is present; on any other result nothing is
                // logged.
                if (code == 0 && null != data) {
                    String voicePath = data.get("voicePath");
                    log("createRandomVoicePath: " + voicePath);
                }
            }
        });
    }

    public void cleanVoiceFiles() {
        SsjjFNParams param = new SsjjFNParams();
        // Both limits are sent as the string "0".
        param.put("day", "0");
        param.put("maxSize", "0");
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "cleanVoiceFiles", param, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "cleanVoiceFiles", code, msg, data));
            }
        });
    }

    public void getVoiceFilesDir() {
        final SsjjFNParams params = new SsjjFNParams();
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "getVoiceFilesDir", params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "getVoiceFilesDir", code, msg, data));
                if (code == 0 && null != data) {
                    String voiceDir = data.get("voiceDir");
                }
            }
        });
    }

    private void log(Object s) {
        // Concatenating with "" turns a null argument into the text "null", so Log.i always gets a
        // string.
        Log.i("fnsound", "" + s);
    }

    public void getPlayingVoicePath() {
        // Unlike the other commands, this one passes null instead of an empty SsjjFNParams.
        SsjjFNSDK.getInstance().invoke(this.getActivity(), "getPlayingVoicePath", null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                log(String.format("invoke %s, code=%s, msg=%s, data=%s", "getPlayingVoicePath", code, msg, data));
                // The null check on data guards the read when code is 0.
                if (code == 0 && null != data) {
                    String playingVoicePath = data.get("playingVoicePath");
                }
            }
        });
    }
}
