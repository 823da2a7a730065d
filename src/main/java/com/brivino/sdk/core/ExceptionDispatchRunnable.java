/*
 * Turns an exception caught while running a PostRequestTask into a listener error callback.
 * Network- and I/O-type failures are reported as GTS_CODE_HTTP_STATUS_UNKNOWNHOST with a fixed
 * "check the network" message. Anything else carries GTS_CODE_HTTP_STATUS_OTHER and the
 * exception's own message.
 */
package com.brivino.sdk.core;

import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.http.listener.OnHttpRequestListener;
import com.brivino.sdk.core.util.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public final class ExceptionDispatchRunnable implements Runnable{

    public final Exception error;
    public final PostRequestTask request;

    public ExceptionDispatchRunnable(PostRequestTask postRequestTask, Exception e) {
        this.request = postRequestTask;
        this.error = e;
    }

    @Override
    public final void run() {
        // The listener comes from the task, so a task built with a null listener produces no
        // callback and the error goes unreported.
        final OnHttpRequestListener listener = this.request.listener;
        if (listener != null) {
            // Because IOException is in the list, every IOException subclass takes this branch,
            // not only those named. Other exceptions, for example a NullPointerException or a JSON
            // error, fall to the else branch.
            if (error instanceof UnknownHostException
                    || error instanceof ConnectException
                    || error instanceof TimeoutException
                    || error instanceof ProtocolException
                    || error instanceof IOException
                    || error instanceof EOFException
                    || error instanceof SSLException
                    || error instanceof SSLHandshakeException) {
                LogUtils.i("HttpDefaultManager", "请检测网络:" + error.getMessage());
                this.request.listener.onResponseError(CommonConstant.GTS_CODE_HTTP_STATUS_UNKNOWNHOST,
                        "请检测网络");
            } else {
                listener.onResponseError(CommonConstant.GTS_CODE_HTTP_STATUS_OTHER, error.getMessage());
            }
        }
    }
}
