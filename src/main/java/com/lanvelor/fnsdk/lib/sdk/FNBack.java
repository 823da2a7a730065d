package com.lanvelor.fnsdk.lib.sdk;

/**
 * Result of an FNSDK call; the codes are named in FNCode. data may be null.
 */
public interface FNBack {
    void onBack(int code, String msg, FNParam data);
}
