/*
 * Holds one analytics event: a name plus a property map that is filled through setMap or
 * addProperty and passed unchanged to the shared stat manager on commit.
 */
package com.brivino.sdk.stat.bean;

import android.text.TextUtils;

import com.brivino.sdk.stat.StatManagerHolder;

import java.util.HashMap;

public class GtsEventInfo {

    public final HashMap properties = new HashMap();
    public String name;

    public void commit() {
        StatManagerHolder.manager.trackEvent(this.name, this.properties);
    }

    public void setMap(HashMap<String, Object> map) {
        // Common properties go in first, so a key also present in the caller's map takes the
        // caller's value.
        this.properties.putAll(StatManagerHolder.manager.commonProperties);
        this.properties.putAll(map);
    }

    /**
     * Empty keys and null values are dropped silently; returning this lets calls chain.
     */
    public GtsEventInfo addProperty(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        } else if (value == null) {
            return this;
        } else {
            this.properties.put(key, value);
            return this;
        }
    }

    public HashMap<String, Object> getMap() {
        return this.properties;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
