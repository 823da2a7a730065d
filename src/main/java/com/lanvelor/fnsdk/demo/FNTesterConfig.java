/*
 * Holds one compile-time constant, REGION, set to 0.
 */
package com.lanvelor.fnsdk.demo;

// 配置频道
public class FNTesterConfig {

    public static final int REGION = 0;

}
