// Stand-in for the mobile analytics SDK's event: committed events are kept in order and logged; nothing goes over the network.
package cn.m4399.analy.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobileEvent {

    private static final List<MobileEvent> sCommitted = new ArrayList<>();

    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected MobileEvent(String name) {
        this.name = name;
    }

    public static MobileEvent maker(String eventName) {
        return new MobileEvent(eventName);
    }

    public MobileEvent property(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public void commit() {
        synchronized (sCommitted) {
            sCommitted.add(this);
        }
        Log.i("MobileEvent", name + " " + properties);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    /** Test hook: the committed events (GameEvent ones too), oldest first. */
    public static List<MobileEvent> getCommittedEvents() {
        synchronized (sCommitted) {
            return new ArrayList<>(sCommitted);
        }
    }

    /** Test hook: forgets the committed events. */
    public static void clearCommittedEvents() {
        synchronized (sCommitted) {
            sCommitted.clear();
        }
    }
}
