/*
 * Right popup button: its label and the page link opened when it is tapped.
 */
package com.brivino.sdk.update;

public final class PopRightButton {

    public String desc;

    public String pageLink;
}
