/*
 * Checked exception carrying only a message, used for framework failures such as order errors.
 */
package com.lanvelor.fnsdk.core;

public class SsjjFNException extends Exception {

    public SsjjFNException(String msg) {
        super(msg);
    }
}
