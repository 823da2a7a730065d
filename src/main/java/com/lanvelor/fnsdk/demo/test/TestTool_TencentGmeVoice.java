/*
 * Builds a debug panel of input fields and buttons for a voice plugin, and sends each action to
 * the SDK as a named call. onLoadUI binds every input line to a GlobalEnv key and pairs each
 * button label with the name of one of the private test methods below. Those methods read the
 * current values back from GlobalEnv by the same keys and pack them as strings into an FNParam.
 * They pass it to FNSDK.invoke with a call name, and most callbacks log the returned code, message
 * and params through LogUtil.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNCode;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

/**
 * 工具接口
 */
public class TestTool_TencentGmeVoice extends TestGroup {

    /**
     * Names the adapter class as a string, so this group has no compile-time import of the
     * plugin's classes.
     */
    public TestTool_TencentGmeVoice() {
        setBindClass("com.lanvelor.fnsdk.tool.tencent_gme_voice.FNToolAdapter");
    }

    /**
     * Adds rows in the order they should appear, from room setup through playback and ranged
     * voice. Each addDivLine starts a titled section. Each bindGlobalVar key here is the key a
     * test method later reads with GlobalEnv.get, so renaming a key on one side without the other
     * leaves the method reading a different entry.
     */
    @Override
    public void onLoadUI(LinearLayout layout) {

        addDivLine("腾讯GME语音插件");
        // The uid and room id start empty, so test_gme_enterRoom sends empty strings unless they
        // are filled in first.
        addInputLine("uid").setDefaultText("").bindGlobalVar("tencent_voice_uid");
        addInputLine("房间id").setDefaultText("").bindGlobalVar("tencent_voice_room_id");
        // Room type defaults to the text "1" and goes to gmeEnterRoom as typed, without being
        // turned into a number here.
        addInputLine("房间类型").setDefaultText("1").bindGlobalVar("tencent_voice_room_type");


        addDivLine("房间管理相关");
        // The second argument of each addButton is the exact name of a private method in this
        // class, so renaming a method means changing this string too.
        addButton("设置房间状态监听", "test_setCallbackGmeRoomState");
        addButton("进入房间", "test_gme_enterRoom");
        addButton("退出房间", "test_gme_exitRoom");

        addDivLine("房间状态相关");
        addButton("获取房间其它成员列表", "test_gme_getPlayerList");
        // This uid feeds both the mute and unmute buttons, which differ only in the mute flag they
        // send.
        addInputLine("指定用户uid").setDefaultText("").bindGlobalVar("tencent_voice_mute_uid");
        addButton("对指定用户静音", "test_gme_muteRemoteAudio_on");
        addButton("对指定用户恢复", "test_gme_muteRemoteAudio_off");

        addDivLine("实时语音采集相关");
        addButton("开启麦克风", "test_gme_enableMic_on");
        addButton("关闭麦克风", "test_gme_enableMic_off");
        addButton("获取麦克风状态", "test_gme_isMicEnabled");
        // Starts a new row so the volume input and its two buttons sit together.
        addNextLine();
        // The 0-100 in the label is display text only; the value is stored and sent as the typed
        // string.
        addInputLine("麦克风音量(0-100)").setDefaultText("100").bindGlobalVar("tencent_voice_mic_volume");
        addButton("设置麦克风音量", "test_gmeSetMicVolume");
        addButton("获取麦克风音量", "test_gmeGetMicVolume");

        addDivLine("实时语音播放相关");
        addButton("开启扬声器", "test_gme_enableSpeaker_on");
        addButton("关闭扬声器", "test_gme_enableSpeaker_off");
        addButton("获取扬声器状态", "test_gme_isSpeakerEnabled");
        addNextLine();

        // The speaker volume set here is reused by test_gme_setSpeakerVolumeByUserID, so one input
        // drives both the overall and the per-user setting.
        addInputLine("扬声器音量(0-100)").setDefaultText("100").bindGlobalVar("tencent_voice_speaker_volume");
        addButton("设置扬声器音量", "test_gme_setSpeakerVolume");
        addButton("获取扬声器音量", "test_gme_getSpeakerVolume");

        // This uid is separate from the mute uid, so muting and per-user volume can target
        // different members.
        addInputLine("房间内需要指定控制音量的uid").setDefaultText("").bindGlobalVar("tencent_voice_control_uid");
        addButton("设置指定用户的播放音量", "test_gme_setSpeakerVolumeByUserID");
        addButton("获取指定用户的播放音量", "test_gme_getSpeakerVolumeByUserID");

        addDivLine("范围语音相关");
        // The "must be > 0" and "0-10" limits appear only in the labels; both values pass on as
        // the typed text.
        addInputLine("TeamID(必须>0)").setDefaultText("1").bindGlobalVar("tencent_voice_team_id");
        addInputLine("语音模式(0-10)").setDefaultText("0").bindGlobalVar("tencent_voice_audio_mode");
        addButton("设置TeamID", "test_gme_setRangeAudioTeamID");
        addButton("设置语音模式", "test_gme_setRangeAudioMode");
        addNextLine();
        // Receive range defaults to the text "300", sent as the range param of
        // gmeUpdateAudioRecvRange.
        addInputLine("语音接收范围").setDefaultText("300").bindGlobalVar("tencent_voice_recv_range");
        addButton("设置接收语音距离范围", "test_gme_updateAudioRecvRange");
        addNextLine();
        // The labels give the axis meaning the plugin expects: X forward, Y right, Z up; all three
        // default to "0".
        addInputLine("坐标X(前)").setDefaultText("0").bindGlobalVar("tencent_voice_pos_x");
        addInputLine("坐标Y(右)").setDefaultText("0").bindGlobalVar("tencent_voice_pos_y");
        addInputLine("坐标Z(上)").setDefaultText("0").bindGlobalVar("tencent_voice_pos_z");
        addButton("更新声源方位", "test_gme_updateSelfPosition");
    }



    /**
     * Sends a per-user playback volume: uid comes from the control-uid input and volume from the
     * shared speaker-volume input, for example uid "1001" with volume "100" if the defaults are
     * left.
     */
    private void test_gme_setSpeakerVolumeByUserID() {
        String uid = GlobalEnv.get("tencent_voice_control_uid");
        String volume = GlobalEnv.get("tencent_voice_speaker_volume");

        FNParam fnParam = new FNParam();
        fnParam.put("uid", uid);
        fnParam.put("volume", volume);

        // The callback only logs; i is the result code, s the message and fnParam any returned
        // data, so the outcome shows up only in the log.
        FNSDK.invoke("gmeSetSpeakerVolumeByUserID", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeSetSpeakerVolumeByUserID back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Asks for one member's playback volume with only the uid set; the value comes back in the
     * logged callback params.
     */
    private void test_gme_getSpeakerVolumeByUserID() {
        String uid = GlobalEnv.get("tencent_voice_control_uid");
        FNParam fnParam = new FNParam();
        fnParam.put("uid", uid);

        FNSDK.invoke("gmeGetSpeakerVolumeByUserID", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetSpeakerVolumeByUserID back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Sets the overall speaker volume from the same input the per-user setter reads.
     */
    private void test_gme_setSpeakerVolume() {
        String volume = GlobalEnv.get("tencent_voice_speaker_volume");

        FNParam fnParam = new FNParam();
        fnParam.put("volume", volume);
        FNSDK.invoke("gmeSetSpeakerVolume", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeSetSpeakerVolume back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Sends an empty FNParam; the current volume is expected in the callback's params, which are
     * logged.
     */
    private void test_gme_getSpeakerVolume() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeGetSpeakerVolume", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetSpeakerVolume back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    private void test_gme_startRoomSharing() {
        String roomId = GlobalEnv.get("tencent_voice_room_sharing_id");
        String uid = GlobalEnv.get("tencent_voice_room_sharing_uid");
        FNParam fnParam = new FNParam();

        fnParam.put("roomID", roomId);
        fnParam.put("uid", uid);

        FNSDK.invoke("gmeStartRoomSharing", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeStartRoomSharing back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_stopRoomSharing() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeStopRoomSharing", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeStopRoomSharing back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Requests the other room members with no input; the list arrives only in the logged callback.
     */
    private void test_gme_getPlayerList() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeGetPlayerList", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetPlayerList back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * "" + true turns the boolean into the string "true", because FNParam values here are strings.
     */
    private void test_gme_muteRemoteAudio_on() {
        String uid = GlobalEnv.get("tencent_voice_mute_uid");
        FNParam fnParam = new FNParam();
        fnParam.put("uid", uid);
        fnParam.put("mute", "" + true);
        FNSDK.invoke("gmeMuteRemoteAudio", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeMuteRemoteAudio back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Same call as the mute button with mute set to the string "false", which restores that user's
     * audio.
     */
    private void test_gme_muteRemoteAudio_off() {
        String uid = GlobalEnv.get("tencent_voice_mute_uid");
        FNParam fnParam = new FNParam();
        fnParam.put("uid", uid);
        fnParam.put("mute", "" + false);
        FNSDK.invoke("gmeMuteRemoteAudio", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeMuteRemoteAudio back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries the send stream level with no params and logs the reply.
     */
    private void test_gmeGetSendStreamLevel() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeGetSendStreamLevel", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetSendStreamLevel back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries the microphone level with no params and logs the reply.
     */
    private void test_gmeGetMicLevel() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeGetMicLevel", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetMicLevel back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Reads the mic-volume input, default "100", and sends it as volume.
     */
    private void test_gmeSetMicVolume() {
        String volume = GlobalEnv.get("tencent_voice_mic_volume");

        FNParam fnParam = new FNParam();
        fnParam.put("volume", volume);
        FNSDK.invoke("gmeSetMicVolume", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeSetMicVolume back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Reads back the microphone volume; the value appears in the logged callback params.
     */
    private void test_gmeGetMicVolume() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeGetMicVolume", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeGetMicVolume back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Registers for room state updates with an empty FNParam; whatever the plugin reports through
     * this FNBack is logged.
     */
    private void test_setCallbackGmeRoomState() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("setCallbackGmeRoomState", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("setCallbackGmeRoomState back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Sends enable "true" to gmeEnableAudioPlayDevice; the off variant below sends "false".
     */
    private void test_gme_enableAudioPlayDevice_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableAudioPlayDevice", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioPlayDevice back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableAudioPlayDevice_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableAudioPlayDevice", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioPlayDevice back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries play-device state with no params and logs the reply.
     */
    private void test_gme_isAudioPlayDeviceEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsAudioPlayDeviceEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsAudioPlayDeviceEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Sends enable "true" to gmeEnableAudioRecv, paired with the "false" variant below.
     */
    private void test_gme_enableAudioRecv_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableAudioRecv", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioRecv back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableAudioRecv_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableAudioRecv", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioRecv back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries receive state with no params and logs the reply.
     */
    private void test_gme_isAudioRecvEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsAudioRecvEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsAudioRecvEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Sends enable "true" to gmeEnableAudioSend, paired with the "false" variant below.
     */
    private void test_gme_enableAudioSend_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableAudioSend", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioSend back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableAudioSend_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableAudioSend", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioSend back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries send state with no params and logs the reply.
     */
    private void test_gme_isAudioSendEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsAudioSendEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsAudioSendEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Sends enable "true" to gmeEnableAudioCaptureDevice, paired with the "false" variant below.
     */
    private void test_gme_enableAudioCaptureDevice_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableAudioCaptureDevice", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioCaptureDevice back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableAudioCaptureDevice_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableAudioCaptureDevice", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableAudioCaptureDevice back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries capture-device state with no params and logs the reply.
     */
    private void test_gme_isAudioCaptureDeviceEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsAudioCaptureDeviceEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsAudioCaptureDeviceEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Uses the two-argument invoke with no FNBack, so nothing is logged here; the user name is the
     * fixed text "test123" while uid comes from the uid input.
     */
    private void test_logLoginFinish() {
        String uid = GlobalEnv.get("tencent_voice_uid");
        FNParam fnParam = new FNParam();
        fnParam.put("uid", uid);
        fnParam.put("userName", "test123");
        FNSDK.invoke("logLoginFinish", fnParam);
    }

    /**
     * Gathers uid, room id and room type from the three inputs at the top of the panel and sends
     * them in one gmeEnterRoom call. The result is known only from the logged callback.
     */
    private void test_gme_enterRoom() {
        String uid = GlobalEnv.get("tencent_voice_uid");
        String roomId = GlobalEnv.get("tencent_voice_room_id");
        String roomType = GlobalEnv.get("tencent_voice_room_type");

        FNParam fnParam = new FNParam();
        // The param keys roomID, roomType and uid are the names the plugin reads, so their
        // spelling and case must match exactly.
        fnParam.put("roomID", roomId);
        fnParam.put("roomType", roomType);
        fnParam.put("uid", uid);

        FNSDK.invoke("gmeEnterRoom", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnterRoom back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Leaves the room with no params; the plugin is expected to know which room is current.
     */
    private void test_gme_exitRoom() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeExitRoom", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeExitRoom back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Asks whether a room is entered; the answer appears only in the logged callback.
     */
    private void test_gme_isRoomEntered() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsRoomEntered", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsRoomEntered back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Sends enable "true" to gmeEnableMic; test_gme_enableMic_off sends "false" with the same
     * call.
     */
    private void test_gme_enableMic_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableMic", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableMic back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableMic_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableMic", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableMic back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries mic state with no params and logs the reply.
     */
    private void test_gme_isMicEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsMicEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsMicEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }


    /**
     * Sends enable "true" to gmeEnableSpeaker; the off variant sends "false".
     */
    private void test_gme_enableSpeaker_on() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + true);
        FNSDK.invoke("gmeEnableSpeaker", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableSpeaker back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    private void test_gme_enableSpeaker_off() {
        FNParam fnParam = new FNParam();
        fnParam.put("enable", "" + false);
        FNSDK.invoke("gmeEnableSpeaker", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeEnableSpeaker back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Queries speaker state with no params and logs the reply.
     */
    private void test_gme_isSpeakerEnabled() {
        FNParam fnParam = new FNParam();
        FNSDK.invoke("gmeIsSpeakerEnabled", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                LogUtil.i("gmeIsSpeakerEnabled back i=" + i + " s=" + s + " fnParam=" + fnParam);
            }
        });
    }

    /**
     * Sends the TeamID input, default "1", as teamID. This callback passes the code to
     * FNCode.isSucc instead of logging.
     */
    private void test_gme_setRangeAudioTeamID() {
        String teamID = GlobalEnv.get("tencent_voice_team_id");
        FNParam fnParam = new FNParam();
        fnParam.put("teamID", teamID);
        FNSDK.invoke("gmeSetRangeAudioTeamID", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                FNCode.isSucc(i);
            }
        });
    }

    /**
     * Sends the voice-mode input, default "0", as audioMode.
     */
    private void test_gme_setRangeAudioMode() {
        String audioMode = GlobalEnv.get("tencent_voice_audio_mode");
        FNParam fnParam = new FNParam();
        fnParam.put("audioMode", audioMode);
        FNSDK.invoke("gmeSetRangeAudioMode", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                FNCode.isSucc(i);
            }
        });
    }

    /**
     * Sends the receive-range input, default "300", as range.
     */
    private void test_gme_updateAudioRecvRange() {
        String range = GlobalEnv.get("tencent_voice_recv_range");
        FNParam fnParam = new FNParam();
        fnParam.put("range", range);
        FNSDK.invoke("gmeUpdateAudioRecvRange", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                FNCode.isSucc(i);
            }
        });
    }

    /**
     * Reads the three coordinate inputs and sends them as posX, posY and posZ in one call. With
     * the defaults left this is "0", "0", "0".
     */
    private void test_gme_updateSelfPosition() {
        String posX = GlobalEnv.get("tencent_voice_pos_x");
        String posY = GlobalEnv.get("tencent_voice_pos_y");
        String posZ = GlobalEnv.get("tencent_voice_pos_z");

        FNParam fnParam = new FNParam();
        fnParam.put("posX", posX);
        fnParam.put("posY", posY);
        fnParam.put("posZ", posZ);
        FNSDK.invoke("gmeUpdateSelfPosition", fnParam, new FNBack() {
            @Override
            public void onBack(int i, String s, FNParam fnParam) {
                FNCode.isSucc(i);
            }
        });
    }

}
