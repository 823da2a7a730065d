package com.brivino.sdk.core.constant;

/**
 * 一些错误码
 */
public class CommonConstant {

   //回调码
    /**
     * Exit
     */
     public static final int GTS_CODE_CALLBACK_EXIT = 120001;

    /**
     * Close
     */
     public static final int GTS_CODE_CALLBACK_CLOSE = 120002;

   //通用码
    /**
     * ACTIVITY NULL
     */
     public static final int GTS_CODE_COMMON_ACTIVITY_NULL = 100001;

    /**
     * OPTIONS NULL
     */
     public static final int GTS_CODE_COMMON_OPTIONS_NULL = 100002;

    /**
     * Context NULL
     */
     public static final int GTS_CODE_COMMON_OPTIONS_CONTEXT_NULL = 100003;

    /**
     * GID NULL
     */
     public static final int GTS_CODE_COMMON_OPTIONS_GID_NULL = 100004;

    /**
     * KEY NULL
     */
     public static final int GTS_CODE_COMMON_OPTIONS_KEY_NULL = 100005;

    /**
     * LISTENER NULL
     */
     public static final int GTS_CODE_COMMON_LISTENER_NULL = 100006;

    /**
     * INIT NULL
     */
     public static final int GTS_CODE_COMMON_INIT_NULL = 100007;
    /**
     * 状态码-unknown host
     */
     public static final int GTS_CODE_HTTP_STATUS_UNKNOWNHOST = 110001;

    /**
     * 状态码-其他
     */
     public static final int GTS_CODE_HTTP_STATUS_OTHER = 110002;
    /**
     * 状态码-解析
     */
     public static final int GTS_CODE_HTTP_OK_JSON = 110003;
    /**
     * 状态码-业务
     */
     public static final int GTS_CODE_HTTP_OK_BIZ = 1000;
    /**
     * 状态码-逻辑
     */
     public static final int GTS_CODE_HTTP_OK_LOGIC = 110004;


   //支付-相关
    /**
     * 宿主App包名
     */
     public static final String GTS_HKYB_PACKAGE_NAME = "com.xmcy.hykb";

    /**
     * 工具App包名
     */
     public static final String GTS_HYKB_TOOL_PACKAGE_NAME = "com.hykb.yuanshenmap";

    /**
     * 工具SDK支付允许的宿主App最低版本号
     */
     public static final int GTS_HYKB_SUPPORT_LOW_VERSION = 237;
    /**
     * 工具App最低版本
     */
     public static final int GTS_HYKB_TOOL_SUPPROT_LOW_VERSION = 46;

}
