/*
 * Holds one process-wide ApiConfig behind an eagerly created singleton, so every caller reads the
 * same API settings.
 */
package com.brivino.sdk.core;

/**
 * 全局配置管理
 */
public class GlobalManager {

    private static final GlobalManager INSTANCE = new GlobalManager();

    private final ApiConfig apiConfig = new ApiConfig();

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }
}
