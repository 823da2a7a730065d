// Stand-in for the cloud save SDK: saves kept as files in the app's files dir, no server.
package com.xmaq.cloudarchive.manage;

import android.app.Application;
import android.text.TextUtils;

import com.xmaq.cloudarchive.bean.CloudArchiveData;
import com.xmaq.cloudarchive.listener.ReadCloudArchivesListener;
import com.xmaq.cloudarchive.listener.RemoveCloudArchivesListener;
import com.xmaq.cloudarchive.listener.SaveCloudArchivesListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class CloudArchiveManager {

    public static final CloudArchiveManager INSTANCE = new CloudArchiveManager();

    public static final int CODE_FAILED = 7001;
    public static final int CODE_NOT_FOUND = 7002;

    private Application application;

    private CloudArchiveManager() {
    }

    public void initAppIdAndKey(Application application, String appId, String appKey) {
        this.application = application;
    }

    /** Stores the save (its record and a copy of its archive file) under a new save id. */
    public void saveArchive(CloudArchiveData data, SaveCloudArchivesListener listener) {
        String saveId;
        try {
            File dir = dir(data.getUid());
            dir.mkdirs();
            long id = System.currentTimeMillis();
            while (new File(dir, id + ".json").exists()) {
                id++;
            }
            saveId = String.valueOf(id);
            String fileUrl = "";
            if (!TextUtils.isEmpty(data.getArchiveFile())) {
                File copy = new File(dir, saveId + ".dat");
                Files.copy(new File(data.getArchiveFile()).toPath(), copy.toPath());
                fileUrl = copy.toURI().toString();
            }
            JSONObject record = new JSONObject()
                    .put("save_id", saveId)
                    .put("uid", data.getUid())
                    .put("role_id", data.getRoleId())
                    .put("name", data.getCustomName())
                    .put("custom_data", data.getCustomData())
                    .put("file_url", fileUrl);
            Files.write(new File(dir, saveId + ".json").toPath(), record.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onFailed(CODE_FAILED, "save failed: " + e);
            return;
        }
        listener.onSuccess(saveId);
    }

    /** Answers a JSON array of the user's saves, narrowed to the role id and save id when they are given. */
    public void readArchive(CloudArchiveData data, ReadCloudArchivesListener listener) {
        JSONArray result = new JSONArray();
        try {
            String[] names = dir(data.getUid()).list();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    if (!name.endsWith(".json")) {
                        continue;
                    }
                    JSONObject record = new JSONObject(new String(
                            Files.readAllBytes(new File(dir(data.getUid()), name).toPath()), StandardCharsets.UTF_8));
                    if ((TextUtils.isEmpty(data.getRoleId()) || data.getRoleId().equals(record.optString("role_id")))
                            && (TextUtils.isEmpty(data.getSaveId()) || data.getSaveId().equals(record.optString("save_id")))) {
                        result.put(record);
                    }
                }
            }
        } catch (Exception e) {
            listener.onFailed(CODE_FAILED, "read failed: " + e);
            return;
        }
        if (!TextUtils.isEmpty(data.getSaveId()) && result.length() == 0) {
            listener.onFailed(CODE_NOT_FOUND, "no save " + data.getSaveId());
            return;
        }
        listener.onSuccess(result.toString());
    }

    public void removeArchive(CloudArchiveData data, RemoveCloudArchivesListener listener) {
        File record = new File(dir(data.getUid()), data.getSaveId() + ".json");
        if (TextUtils.isEmpty(data.getSaveId()) || !record.delete()) {
            listener.onFailed(CODE_NOT_FOUND, "no save " + data.getSaveId());
            return;
        }
        new File(dir(data.getUid()), data.getSaveId() + ".dat").delete();
        listener.onSuccess();
    }

    private File dir(String uid) {
        return new File(application.getFilesDir(), "cloud_archives/" + uid);
    }
}
