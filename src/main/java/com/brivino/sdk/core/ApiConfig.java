package com.brivino.sdk.core;

/**
 * GTS接口配置
 */
public class ApiConfig {

    /**
     * GTS API host that every HttpLoader joins its paths to. It points at this machine, where
     * stubs.gts.GtsServer listens on the same host and port.
     */
    public static final String GTS_HOST = "http://127.0.0.1:18380";

    public String apiGtsHost() {
        return GTS_HOST;
    }
}
