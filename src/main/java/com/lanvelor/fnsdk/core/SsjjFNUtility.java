/*
 * Static helpers: a connectivity check through the system ConnectivityManager, a hex MD5 digest,
 * and a method that passes a string through.
 */
package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

public class SsjjFNUtility {

    /**
     * True when the active network is connected.
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" if the digest fails.
     */
    public static String md5(String text) {
        try {
            // A null text fails inside the try, so it also logs and returns "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a signed byte to 0..255, and %02x pads to two digits: -1
                // gives "ff" and 10 gives "0a", so 16 bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.exceptionLog(e);
            return "";
        }
    }

    /**
     * Returns its input unchanged.
     */
    public static String dd(String text) {
        return text;
    }
}
