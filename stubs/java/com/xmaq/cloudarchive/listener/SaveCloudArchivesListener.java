// Stand-in for the cloud save SDK's save listener.
package com.xmaq.cloudarchive.listener;

public interface SaveCloudArchivesListener {

    void onSuccess(String saveId);

    void onFailed(int code, String message);
}
