/*
 * Order result callback: an SsjjFNException on failure, or a Bundle on completion.
 */
package com.lanvelor.fnsdk.core.listener;

import android.os.Bundle;

import com.lanvelor.fnsdk.core.SsjjFNException;

public interface SsjjFNOrderListener {
    void onException(SsjjFNException exception);

    void onCompleted(Bundle data);
}
