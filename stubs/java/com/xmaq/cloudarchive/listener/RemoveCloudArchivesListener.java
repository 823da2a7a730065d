// Stand-in for the cloud save SDK's remove listener.
package com.xmaq.cloudarchive.listener;

public interface RemoveCloudArchivesListener {

    void onSuccess();

    void onFailed(int code, String message);
}
