package com.lanvelor.fnsdk.core.log2;

/**
 * Channel and device values sent with the framework's requests. Filled by SsjjFNSDK.init; a value
 * with no source stays "".
 */
public class ChannelEnv {

    public static String channelTypeId = "";
    public static String channelType = "";
    public static String fngid = "";
    public static String fnchannel = "";
    public static String pkg = "";
    public static String deviceId = "";
    public static String cid = "";
    public static String oid = "";
    public static String aid = "";
    public static String projectId = "";
    public static String rid = "";
    public static String sdkVer = "";
    public static String appVer = "";
    public static String osVer = "";
    public static String deviceName = "";
    public static String androidId = "";
}
