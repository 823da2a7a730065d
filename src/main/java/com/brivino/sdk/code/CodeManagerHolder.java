/*
 * Holds the single CodeManager, created when this class is first initialised.
 */
package com.brivino.sdk.code;

public abstract class CodeManagerHolder {
    public static final CodeManager instance = new CodeManager();
}
