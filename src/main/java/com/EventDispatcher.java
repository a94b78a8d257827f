/*
 * Groups observer methods by lifecycle event and calls them on an observer object. The constructor
 * inverts a method-to-event map into one list of methods per event. dispatch takes one of those
 * lists and invokes each method reflectively, with as many arguments as its call type asks for.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher
{
    public final Map methodToEvent;
    public final HashMap listenersByEvent;
    
    /**
     * Each event gets one list, created when its first method is seen; list order follows the
     * iteration order of the given HashMap.
     */
    public EventDispatcher(final HashMap methodToEvent) {
        this.methodToEvent = methodToEvent;
        this.listenersByEvent = new HashMap();
        for (final Map.Entry entry : (Set<Map.Entry>) methodToEvent.entrySet()) {
            final LifecycleEvent dr = (LifecycleEvent) entry.getValue();
            List list = (List) this.listenersByEvent.get(dr);
            if (list == null) {
                list = new ArrayList();
                this.listenersByEvent.put(dr, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }
    
    // Invokes the observer methods in reverse order; callType selects the arguments passed.
    public static void dispatch(final List list, final LifecycleHost owner, final LifecycleEvent dr, final Object o) {
        // A null list means no methods are registered for that event, and nothing is called.
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; --i) {
                final ObserverMethod observerMethod = (ObserverMethod) list.get(i);
                try {
                    final int callType = observerMethod.callType;
                    final Method method = observerMethod.method;
                    switch (callType) {
                        case 0:
                            method.invoke(o);
                            break;
                        case 1:
                            method.invoke(o, owner);
                            break;
                        case 2:
                            method.invoke(o, owner, dr);
                            break;
                        // Unknown call types are skipped without error.
                        default:
                            break;
                    }
                }
                catch (InvocationTargetException ex) {
                    throw new RuntimeException("Failed to call observer method", ex.getCause());
                }
                catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
