// Stand-in for the Hykb billboard SDK's unread status listener.
package com.m3839.sdk.billboard.listener;

public interface BillBoardUnreadListener {

    void onResult(boolean unread);

    void onFailed(int code, String message);
}
