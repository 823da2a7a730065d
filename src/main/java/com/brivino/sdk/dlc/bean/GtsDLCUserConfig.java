/*
 * Carries a user's DLC settings: a flag, a time value, an effect-time string and a seconds count.
 * They are copied from the public fields of UserConfigData and read back through getters and
 * toString. Numbers default to 0 and effectTime to null until convert runs with a non-null source.
 */
package com.brivino.sdk.dlc.bean;

import com.brivino.sdk.dlc.UserConfigData;

public class GtsDLCUserConfig {

    /**
     * 标志
     */
    private int flag;

    /**
     * 时间
     */
    private long time;

    /**
     * 生效时间
     */
    private String effectTime;

    /**
     * 秒数
     */
    private long seconds;

    /**
     * Copies the source's four public fields directly. A null source leaves the current values
     * unchanged.
     */
    public void convert(UserConfigData configData){
        if (configData != null){
            flag = configData.flag;
            time = configData.time;
            effectTime = configData.effectTime;
            seconds = configData.seconds;
        }
    }

    /**
     * 获取生效时间
     */
    public String getEffectTime() {
        return effectTime;
    }
    /**
     * 获取标志
     */
    public int getFlag() {
        return flag;
    }
    /**
     * 获取秒数
     */
    public long getSeconds() {
        return seconds;
    }
    /**
     * 获取时间
     */
    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "GtsDLCUserConfig{" +
                "flag=" + flag +
                ", time=" + time +
                ", effectTime='" + effectTime + '\'' +
                ", seconds=" + seconds +
                '}';
    }
}
