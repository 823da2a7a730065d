/*
 * String constants naming framework functions, so callers compare and pass one shared spelling
 * instead of repeating literals.
 */
package com.lanvelor.fnsdk.core.entity;

/**
 * Names of the framework's own functions; each value is the name itself.
 */
public class SsjjFNTag {

    /**
     * Each value equals the suffix of its constant's name, so a function name received as a string
     * matches the constant with equals.
     */
    public static final String FUNC_getPlatformInfo = "getPlatformInfo";
    public static final String FUNC_getDeviceInfo = "getDeviceInfo";
    public static final String FUNC_getFNInfo = "getFNInfo";
    public static final String FUNC_adaptCutout = "adaptCutout";
    public static final String FUNC_setCallbackInitState = "setCallbackInitState";
    public static final String FUNC_setCallbackUser = "setCallbackUser";
    public static final String FUNC_showExitDialog = "showExitDialog";
    public static final String FUNC_release = "release";
    /**
     * FUNC_login, FUNC_switchUser and FUNC_logout are also the msg values SsjjFNUserListenerImpl
     * sends with a success, so a listener can tell those three results apart by msg.
     */
    public static final String FUNC_login = "login";
    public static final String FUNC_logout = "logout";
    public static final String FUNC_switchUser = "switchUser";
    public static final String FUNC_pay = "pay";
    public static final String FUNC_logLoginFinish = "logLoginFinish";
    public static final String FUNC_logSelectServer = "logSelectServer";
    public static final String FUNC_logCreateRole = "logCreateRole";
    public static final String FUNC_logRoleLevel = "logRoleLevel";
    public static final String FUNC_logEnterGame = "logEnterGame";
    public static final String FUNC_onSaveInstanceState = "onSaveInstanceState";
}
