/*
 * A process-wide singleton maps each event name to a list of observers. addObserver and the lookup
 * in notifyAll share one lock. notifyAll copies the list while holding the lock and calls the
 * observers after releasing it. An observer can therefore add observers during a notify without
 * blocking, and the new ones are reached only by later notifies.
 */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observers per event name. An event's data goes unchanged to every observer of that name, with
 * code 0 and the event name as msg.
 */
public class FNEventManager {

    private static final FNEventManager sInstance = new FNEventManager();

    private final Map<String, List<SsjjFNListener>> mObservers = new HashMap<>();

    public static FNEventManager getInstance() {
        return sInstance;
    }

    /**
     * An observer added twice for one event, or named twice in events, is called twice per notify.
     * This class has no way to remove an observer.
     */
    public synchronized void addObserver(String[] events, SsjjFNListener observer) {
        for (String event : events) {
            List<SsjjFNListener> list = mObservers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                mObservers.put(event, list);
            }
            list.add(observer);
        }
    }

    /**
     * Observers run on the caller's thread, in the order they were added; an event with no
     * observers calls nobody.
     */
    public void notifyAll(String eventName, SsjjFNParams data) {
        List<SsjjFNListener> list;
        synchronized (this) {
            list = mObservers.get(eventName);
            list = list == null ? new ArrayList<SsjjFNListener>() : new ArrayList<>(list);
        }
        for (SsjjFNListener observer : list) {
            observer.onCallback(SsjjFNSDK.CODE_SUCC, eventName, data);
        }
    }
}
