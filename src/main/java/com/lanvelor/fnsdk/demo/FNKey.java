/*
 * Holds the string key names used for SDK parameters, grouped into user and role fields, events,
 * FN identifiers, device info and payment fields. Each value equals the field name after the
 * FNKEY_ prefix, so FNKEY_roleLevel is roleLevel. The fields are public static but not final, so
 * any code can reassign a key at run time.
 */
package com.lanvelor.fnsdk.demo;

// FN参数的key
public class FNKey {

    /**
     * Keys for the signed-in user, the game server and the role played on it, with ext and
     * oauthData for extra and login data.
     */
    public static String FNKEY_uid = "uid";
    public static String FNKEY_serverId = "serverId";
    public static String FNKEY_serverName = "serverName";
    public static String FNKEY_roleId = "roleId";
    public static String FNKEY_roleName = "roleName";
    public static String FNKEY_roleLevel = "roleLevel";
    public static String FNKEY_userName = "userName";
    public static String FNKEY_ext = "ext";
    public static String FNKEY_oauthData = "oauthData";


    /**
     * Key for an event, followed by keys for an event's name and value.
     */
    public static String FNKEY_event = "event";

    public static String FNKEY_eventName = "eventName";
    public static String FNKEY_eventValue = "eventValue";


    // fn数据key
    public static String FNKEY_fngid = "fngid";
    /**
     * Each Old key stands beside the key of the same name without the suffix, such as fngid and
     * fngidOld.
     */
    public static String FNKEY_fngidOld = "fngidOld";
    public static String FNKEY_fngtag = "fngtag";
    public static String FNKEY_fngkey = "fngkey";

    public static String FNKEY_fnpid = "fnpid";
    public static String FNKEY_fnpidOld = "fnpidOld";
    public static String FNKEY_fnptag = "fnptag";
    public static String FNKEY_fnpidraw = "fnpidraw";
    public static String FNKEY_fnptagraw = "fnptagraw";

    public static String FNKEY_projectId = "projectId";
    public static String FNKEY_projectIdOld = "projectIdOld";
    public static String FNKEY_fnrid = "fnrid";

    public static String FNKEY_cid = "cid";
    public static String FNKEY_aid = "aid";
    public static String FNKEY_oid = "oid";

    // 设备参数key
    public static String FNKEY_deviceId = "deviceId";
    public static String FNKEY_deviceName = "deviceName";
    public static String FNKEY_deviceType = "deviceType";
    public static String FNKEY_appVersion = "appVersion";
    public static String FNKEY_sdkVersion = "sdkVersion";
    public static String FNKEY_osVersion = "osVersion";
    public static String FNKEY_networkName = "networkName";
    public static String FNKEY_operatorName = "operatorName";
    public static String FNKEY_screen = "screen";
    public static String FNKEY_wn = "wn";
    public static String FNKEY_ip = "ip";
    public static String FNKEY_packageName = "packageName";

    /**
     * Keys for a purchase: the product, its price and count, currency and exchange rate, in-game
     * coin details, and callback info and address.
     */
    public static String FNKEY_price = "price";
    public static String FNKEY_productId = "productId";
    public static String FNKEY_productName = "productName";
    public static String FNKEY_productDesc = "productDesc";
    public static String FNKEY_productCount = "productCount";
    public static String FNKEY_rate = "rate";
    public static String FNKEY_currencyCode = "currencyCode";
    public static String FNKEY_coinName = "coinName";
    public static String FNKEY_coinCount = "coinCount";
    public static String FNKEY_callbackInfo = "callbackInfo";
    public static String FNKEY_callbackUrl = "callbackUrl";
}
