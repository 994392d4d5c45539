/*
 * Wraps the process-wide default EventBus so that every caller registers, unregisters and posts on
 * the same bus. The isRegistered checks make register and unRegister idempotent, so lifecycle
 * callbacks may call them repeatedly without tracking state of their own.
 */
package com.common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts Event objects on the default EventBus. Subscribers receive them through an
 * {@code @Subscribe onEvent(Event)} method, as BaseActivity and BaseFragment declare.
 */
public class EventManager {
    /**
     * Registering an object twice is ignored.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Safe for objects that never registered.
     */
    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Reaches only subscribers registered at the moment of the call; unlike postSticky, nothing is
     * kept for later ones.
     */
    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Delivered to registered subscribers now; the event is also kept for sticky subscribers that
     * register later.
     */
    public static void postSticky(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
