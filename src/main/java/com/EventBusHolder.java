/*
 * Posts events to a shared list of subscriber objects. post finds matching methods by reflection
 * on every call rather than caching them. Subscribers stay in the list until they are
 * unregistered.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

// The app's event bus: an event goes to every @BusSubscriber method of the registered objects that takes its type.
public final class EventBusHolder {
    public static final EventBusHolder bus = new EventBusHolder();
    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();

    public final void register(Object subscriber) {
        // addIfAbsent stops one object from being registered twice, which would otherwise deliver
        // each event to it twice.
        subscribers.addIfAbsent(subscriber);
    }

    public final void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public final void post(Object event) {
        // CopyOnWriteArrayList iterates over a snapshot, so registering or unregistering during a
        // post does not disturb this loop.
        for (Object subscriber : subscribers) {
            for (Method m : subscriber.getClass().getMethods()) {
                // A method matches when it is annotated and takes exactly one parameter whose type
                // accepts the event. A handler for a supertype therefore also receives subclass
                // events.
                if (m.isAnnotationPresent(BusSubscriber.class) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        // A handler's exception is rethrown unchecked with its cause, and that
                        // stops delivery to any remaining methods and subscribers.
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
