/*
 * Left popup button parsed from the update reply; only its label is kept.
 */
package com.brivino.sdk.update;

public final class PopLeftButton {
    public String desc;
}
