/*
 * Holds the single AnalyticsManager instance that GtsStat's setters write to.
 */
package com.brivino.sdk.stat;

public abstract class StatManagerHolder {
    public static final AnalyticsManager manager = new AnalyticsManager();

}
