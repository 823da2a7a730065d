package com.lanvelor.fnsdk.platform;

/**
 * The FN ids of the running platform; the adapter fills them from FNConfigHaoYouKB and FNInfo reads them.
 */
public class FNConfig {
    public static String fn_gameId = "";
    public static String fn_platformId = "";
    public static String fn_platformTag = "";
}
