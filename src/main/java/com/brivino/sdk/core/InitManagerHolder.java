/*
 * Holds one InitManager, created when this class is loaded and shared through the static field.
 */
package com.brivino.sdk.core;

/**
 * 持有InitManager句柄
 **/
public abstract class InitManagerHolder {

    public static final InitManager initManager = new InitManager();

}
