/*
 * Holds a single mutable code string.
 */
package com.brivino.sdk.code;

public final class CodeBean {
    public String code;
}
