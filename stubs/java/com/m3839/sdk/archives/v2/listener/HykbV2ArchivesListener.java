// Stand-in for the Hykb per-slot game save SDK's save/read listener.
package com.m3839.sdk.archives.v2.listener;

import com.m3839.sdk.archives.v2.HykbV2GameArchives;

public interface HykbV2ArchivesListener {

    void onSuccess(HykbV2GameArchives archives);

    void onFailed(int code, String message);
}
