package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {

    public String uid;
    public String name;
    /**
     * Platform login data, a JSON string.
     */
    public String ext;
}
