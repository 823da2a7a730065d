/*
 * Builds a share test panel whose sub-panels collect text, link, image and video inputs, each
 * bound to a key in mEnv. Each share button builds an FNParam with shareType set to text, link,
 * image or video and hands it to shareReal, which calls the SDK's shareToList. The title from the
 * text sub-panel is sent with every share, and the description only with text and link shares. The
 * three picker methods write chosen paths straight into InputLine fields that exist only after
 * onLoadUI has run the init methods.
 */
package com.lanvelor.fnsdk.demo.test;

import android.widget.LinearLayout;

import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.InputLine;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class Test_fnsdk_share_to extends TestGroup {
    /**
     * These names serve both as mEnv variable keys and as FNParam field names. IMAGE_URL and
     * VIDEO_URL only name mEnv variables and are never sent under their own key.
     */
    private static final String DESC = "desc";
    private static final String SHARE_TYPE = "shareType";
    private static final String TITLE = "title";
    private static final String LINK = "link";
    private static final String THUMB_PATH = "thumbPath";
    private static final String IMAGE_PATH = "imagePath";
    private static final String VIDEO_PATH = "videoPath";
    private static final String IMAGE_URL = "image_url";
    private static final String VIDEO_URL = "video_url";

    private GlobalEnv.VarHolder mEnv = new GlobalEnv.VarHolder();

    public Test_fnsdk_share_to() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout root) {
        addNextLine(0);
        addPanelStart("分享功能");
        initTextShare();
        initLinkShare();
        addNextLine(0);

        initImageShare();
        initVideoShare();
        addPanelEnd();
    }

    private void initLinkShare() {
        addPanelStart("链接分享");
        addInputLine(LINK).setDefaultText("http://www.baidu.com").bindVar(mEnv, LINK);
        // Kept in mInputLineThumb so that pickThumbFromLocal, named by this line's action string,
        // can write the chosen path into it.
        mInputLineThumb = addInputLine(THUMB_PATH, "选择缩列图", "pickThumbFromLocal").setDefaultText("/sdcard/test22.jpg").bindVar(mEnv, THUMB_PATH);
        addNextLine();
        addButton("分享链接", "test_shareLink");
        addPanelEnd();
    }

    private void initVideoShare() {
        addPanelStart("视频分享");
        mInputLineVideo = addInputLine(VIDEO_PATH, "选择本地视频", "pickVideoFromLocal").setInputHint("用相机录个视频保存本地后进行分享").bindVar(mEnv, VIDEO_PATH);
        addInputLine(VIDEO_URL).setDefaultText("http://vd3.bdstatic.com//mda-jkdkt5m97gp05wbj//mda-jkdkt5m97gp05wbj.mp4").bindVar(mEnv, VIDEO_URL);
        addNextLine();
        addButton("分享本地视频", "test_shareLocalVideo");

        addButton("分享网络视频", "test_shareUrlVideo");
        addPanelEnd();
    }

    private void initImageShare() {
        addPanelStart("图片分享");
        mInputLineImage = addInputLine(IMAGE_PATH, "选择本地图片", "pickImageFromLocal").setInputHint("选择本地图片进行分享").bindVar(mEnv, IMAGE_PATH);

        addInputLine(IMAGE_URL).setDefaultText("https://www.baidu.com/img/PCtm_d9c8750bed0b3c7d089fa7d55720d6cf.png").bindVar(mEnv, IMAGE_URL);
        addNextLine();

        addButton("分享本地图片", "test_shareLocalImage");
        addButton("分享网络图片", "test_shareUrlImage");
        addPanelEnd();
    }

    private void initTextShare() {
        addPanelStart("文本分享");
        // Bound to TITLE, which every test_share method sends, so this title also goes out with
        // link, image and video shares.
        addInputLine("标题").setDefaultText("分享").bindVar(mEnv, TITLE);
        addInputLine("文本").setDefaultText("4399游戏真好玩，快来一起玩啊！").bindVar(mEnv, DESC);
        addNextLine();
        addButton("分享文本", "test_shareText");
        addPanelEnd();
    }

    /**
     * Assigned while onLoadUI builds the sub-panels. The pickers dereference these fields, so they
     * must not run before the UI is loaded.
     */
    private InputLine mInputLineImage;
    private InputLine mInputLineThumb;
    private InputLine mInputLineVideo;

    /**
     * Runs the SDK local picker with no fileType set. On code 1 it writes the returned outputPath
     * into the image path line; other codes change nothing.
     */
    private void pickImageFromLocal() {
        FNParam param = new FNParam();
        FNSDK.invoke("pickImageFromLocal", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam result) {
                if (1 == code) {
                    String path = result.get("outputPath");
                    mInputLineImage.setInput(path);
                }
            }
        });
    }

    private void pickThumbFromLocal() {
        FNParam param = new FNParam();
        FNSDK.invoke("pickImageFromLocal", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam result) {
                if (code == 1) {
                    String path = result.get("outputPath");
                    mInputLineThumb.setInput(path);
                }
            }
        });
    }

    private void pickVideoFromLocal() {
        FNParam param = new FNParam();
        // Uses the same pickImageFromLocal call as the image pickers, also with no fileType. It
        // differs only in which line receives the path.
        FNSDK.invoke("pickImageFromLocal", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam result) {
                if (code == 1) {
                    String path = result.get("outputPath");
                    mInputLineVideo.setInput(path);
                }
            }
        });
    }

    public void test_shareText() {
        String title = mEnv.get(TITLE);
        String content = mEnv.get(DESC);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(DESC, content);
        item.put(SHARE_TYPE, "text");
        shareReal(item);
    }

    /**
     * A link share carries the title, description, link and thumbnail path together in one
     * request.
     */
    public void test_shareLink() {
        String title = mEnv.get(TITLE);
        String content = mEnv.get(DESC);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(DESC, content);
        item.put(LINK, mEnv.get(LINK));
        item.put(THUMB_PATH, mEnv.get(THUMB_PATH));
        item.put(SHARE_TYPE, "link");
        shareReal(item);
    }

    public void test_shareLocalImage() {
        String title = mEnv.get(TITLE);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(IMAGE_PATH, mEnv.get(IMAGE_PATH));
        item.put(SHARE_TYPE, "image");
        shareReal(item);
    }

    /**
     * The web image URL is sent under the imagePath key, the same key a local file uses, so only
     * the mEnv source tells the two image shares apart.
     */
    public void test_shareUrlImage() {
        String title = mEnv.get(TITLE);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(IMAGE_PATH, mEnv.get(IMAGE_URL));
        item.put(SHARE_TYPE, "image");
        shareReal(item);
    }

    public void test_shareLocalVideo() {
        String title = mEnv.get(TITLE);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(VIDEO_PATH, mEnv.get(VIDEO_PATH));
        item.put(SHARE_TYPE, "video");
        shareReal(item);
    }

    /**
     * As with images, the web video URL is sent under the videoPath key that local video shares
     * also use.
     */
    public void test_shareUrlVideo() {
        String title = mEnv.get(TITLE);
        FNParam item = new FNParam();
        item.put(TITLE, title);
        item.put(VIDEO_PATH, mEnv.get(VIDEO_URL));
        item.put(SHARE_TYPE, "video");

        shareReal(item);
    }

    private void shareReal(FNParam param) {
        // Every share goes through this one shareToList call. The callback branches on the result
        // code, and only the code-5 branch reads anything from data.
        FNSDK.invoke("shareToList", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {

                } else if (code == -2) {

                } else if (code == -1) {

                } else if (code == 2) {

                } else if (code == 3) {

                } else if (code == 4) {

                } else if (code == 5) { // shareTo 表示分享到了哪里

                    String shareTo = data.get("shareTo");
                }
            }
        });
    }
}
