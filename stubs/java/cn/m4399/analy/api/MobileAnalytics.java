// Stand-in for the mobile analytics SDK: keeps its settings in memory and logs them; nothing goes over the network.
package cn.m4399.analy.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobileAnalytics {

    private static final String TAG = "MobileAnalytics";
    private static final Map<String, Object> sProperties = new LinkedHashMap<>();
    private static String sUid = "";

    public static void preInitialize(Context context) {
        Log.i(TAG, "preInitialize " + context);
    }

    public static synchronized void put(String key, String value) {
        sProperties.put(key, value);
    }

    /** What the SDK knows of this device, app and user, as JSON. */
    public static synchronized String getBasicInfo() {
        Map<String, Object> info = new LinkedHashMap<>(sProperties);
        info.put("uid", sUid);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        return new JSONObject(info).toString();
    }

    /** The user's identity to pass through to other parties, as JSON. */
    public static synchronized String getThroughData() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", sUid);
        data.put("vid", sProperties.get("vid"));
        return new JSONObject(data).toString();
    }

    public static synchronized void setUid(String uid) {
        sUid = uid;
    }

    public static class Initializer {

        private final Media media = new Media();
        private final Env env = new Env();
        private final User user = new User();
        private final Options options = new Options();

        public Media getMedia() {
            return media;
        }

        public Env getEnv() {
            return env;
        }

        public User getUser() {
            return user;
        }

        public Options getOptions() {
            return options;
        }

        public void initialize() {
            put("media_id", media.mediaId);
            put("channel_id", media.channelId);
            put("app_env", env.appEnv);
            put("vid", user.vid);
            Log.i(TAG, "initialize " + getBasicInfo() + " options " + options.values);
        }
    }

    public static class Media {

        private String mediaId;
        private String channelId;

        public Media withMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Media withChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
    }

    public static class Env {

        private String appEnv;

        public Env withAppEnv(String appEnv) {
            this.appEnv = appEnv;
            return this;
        }
    }

    public static class User {

        private String vid;

        public User withVid(String vid) {
            this.vid = vid;
            return this;
        }
    }

    public static class Options {

        private final Map<String, Object> values = new LinkedHashMap<>();

        public Options withDebuggable(boolean debuggable) {
            values.put("debuggable", debuggable);
            return this;
        }

        public Options withNetworkRetryCount(int count) {
            values.put("networkRetryCount", count);
            return this;
        }

        public Options withFlushInterval(int interval) {
            values.put("flushInterval", interval);
            return this;
        }

        public Options withFlushSize(int size) {
            values.put("flushSize", size);
            return this;
        }

        public Options withHeartbeat(boolean heartbeat) {
            values.put("heartbeat", heartbeat);
            return this;
        }

        public Options withVerifyVid(boolean verifyVid) {
            values.put("verifyVid", verifyVid);
            return this;
        }
    }
}
