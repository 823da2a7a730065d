package com.lanvelor.fnsdk.core;

/**
 * Result of a framework call. Code 0 means success.
 */
public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams data);
}
