// Stand-in for the cloud save SDK's read listener: the saves as a JSON array.
package com.xmaq.cloudarchive.listener;

public interface ReadCloudArchivesListener {

    void onSuccess(String json);

    void onFailed(int code, String message);
}
