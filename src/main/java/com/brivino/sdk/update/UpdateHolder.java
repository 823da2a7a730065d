/*
 * Single process-wide UpdateManager, built when this class is first loaded.
 */
package com.brivino.sdk.update;

public abstract class UpdateHolder {
    public static final UpdateManager manager = new UpdateManager();
}
