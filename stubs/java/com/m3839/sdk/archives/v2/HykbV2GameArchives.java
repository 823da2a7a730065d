// Stand-in for the Hykb per-slot game save SDK: saves kept as files in the app's files dir, per signed-in user.
package com.m3839.sdk.archives.v2;

import com.m3839.sdk.HykbStub;
import com.m3839.sdk.archives.v2.listener.HykbV2AllArchivesListener;
import com.m3839.sdk.archives.v2.listener.HykbV2ArchivesListener;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Save slots are JSON files under the app's files dir, one folder per signed-in user id, and each
 * listener is answered synchronously on the calling thread. The SDK, unlike this stub, keeps game
 * saves on its server.
 */
public class HykbV2GameArchives {

    public static final int CODE_FAILED = 6001;
    public static final int CODE_NOT_FOUND = 6002;

    private int archivesId;
    private String archivesTitle = "";
    private String archivesContent = "";
    private String archiveFilePath;

    public void setArchivesId(int archivesId) {
        this.archivesId = archivesId;
    }

    public int getArchivesId() {
        return archivesId;
    }

    public void setArchivesTitle(String archivesTitle) {
        this.archivesTitle = archivesTitle;
    }

    public String getArchivesTitle() {
        return archivesTitle;
    }

    public void setArchivesContent(String archivesContent) {
        this.archivesContent = archivesContent;
    }

    public void setArchivesContentBytes(byte[] bytes) {
        this.archivesContent = new String(bytes, StandardCharsets.UTF_8);
    }

    public void setArchiveFilePath(String archiveFilePath) {
        this.archiveFilePath = archiveFilePath;
    }

    public String getArchivesContent() {
        return archivesContent;
    }

    /** Saves this slot; content set by file path is read from that file. */
    public void saveArchive(HykbV2ArchivesListener listener) {
        try {
            if (archiveFilePath != null) {
                archivesContent = new String(Files.readAllBytes(new File(archiveFilePath).toPath()), StandardCharsets.UTF_8);
            }
            JSONObject json = new JSONObject().put("id", archivesId).put("title", archivesTitle).put("content", archivesContent);
            File dir = dir();
            dir.mkdirs();
            Files.write(new File(dir, archivesId + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onFailed(CODE_FAILED, "save failed: " + e);
            return;
        }
        listener.onSuccess(this);
    }

    public void readArchive(HykbV2ArchivesListener listener) {
        File file = new File(dir(), archivesId + ".json");
        HykbV2GameArchives archives;
        try {
            archives = file.exists() ? load(file) : null;
        } catch (Exception e) {
            listener.onFailed(CODE_FAILED, "read failed: " + e);
            return;
        }
        if (archives == null) {
            listener.onFailed(CODE_NOT_FOUND, "no archive " + archivesId);
        } else {
            listener.onSuccess(archives);
        }
    }

    /** All saved slots of the signed-in user, by id. */
    public void queryAllArchive(HykbV2AllArchivesListener listener) {
        List<HykbV2GameArchives> list = new ArrayList<>();
        try {
            File[] files = dir().listFiles();
            if (files != null) {
                for (File file : files) {
                    list.add(load(file));
                }
            }
        } catch (Exception e) {
            listener.onFailed(CODE_FAILED, "query failed: " + e);
            return;
        }
        list.sort((a, b) -> Integer.compare(a.archivesId, b.archivesId));
        listener.onSuccess(list);
    }

    private static File dir() {
        // With no user signed in, userId() gives an empty string, so saves then go straight into
        // hykb_archives instead of a user's folder.
        return new File(HykbStub.activity().getFilesDir(), "hykb_archives/" + HykbStub.userId());
    }

    private static HykbV2GameArchives load(File file) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        HykbV2GameArchives archives = new HykbV2GameArchives();
        archives.archivesId = json.getInt("id");
        archives.archivesTitle = json.getString("title");
        archives.archivesContent = json.getString("content");
        return archives;
    }
}
