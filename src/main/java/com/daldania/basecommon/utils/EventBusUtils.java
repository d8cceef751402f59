/*
 * Thin wrappers over the default EventBus for subscribing, unsubscribing and posting EventMessage
 * events.
 */
package com.daldania.basecommon.utils;

import com.daldania.basecommon.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void register(Object subscriber) {
        // The check lets callers register repeatedly, since EventBus throws on a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage<Object> event) {
        EventBus.getDefault().post(event);
    }
}
