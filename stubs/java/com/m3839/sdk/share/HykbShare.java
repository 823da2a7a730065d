// Stand-in for the Hykb share SDK: the share screen is a plain dialog.
package com.m3839.sdk.share;

import android.app.Activity;

import com.m3839.sdk.HykbStub;

import java.util.List;

public class HykbShare {

    public static void share(Activity activity, String forumId, String content, List<String> imageList) {
        HykbStub.showScreen(activity, "share to forum " + forumId + ": " + content + " " + imageList, null);
    }
}
