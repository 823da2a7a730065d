/*
 * Holds the one shared DlcManager that GtsDLC.loadUserConfig sends every request through.
 */
package com.brivino.sdk.dlc;

public abstract class DlcManagerHolder {
    public static final DlcManager manager = new DlcManager();
}
