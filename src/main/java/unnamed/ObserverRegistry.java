/*
 * Inverts a map from observer method entries to lifecycle events into a map from each event to the
 * list of entries that handle it. The constructor builds this index once. dispatchEvent then takes
 * one of those lists and calls each method on an observer by reflection, choosing the arguments by
 * the entry's kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indexes observer methods by the lifecycle event they handle and invokes them for an event.
 */
public final class ObserverRegistry {

    /**
     * The key-to-event map as passed in, stored by reference.
     */
    public final HashMap methodEvents;
    // Event -> methods handling it; filled once by the constructor.
    public final HashMap eventMethods;

    public ObserverRegistry(HashMap methodEvents) {
        this.methodEvents = methodEvents;
        eventMethods = new HashMap();
        // Keys that map to the same event end up in one list, in the map's iteration order.
        for (Object e : methodEvents.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) ((Map.Entry) e).getValue();
            List entries = (List) eventMethods.get(event);
            if (entries == null) {
                entries = new ArrayList();
                eventMethods.put(event, entries);
            }
            entries.add(((Map.Entry) e).getKey());
        }
    }

    public static void dispatchEvent(List methodEntries, LifecycleOwner owner, LifecycleEvent event,
            LifecycleObserver observer) {
        // A null list means no method handles this event, so nothing runs.
        if (methodEntries == null) {
            return;
        }
        // Runs the entries from last to first, so the list's last entry is called first.
        for (int i = methodEntries.size() - 1; i >= 0; i--) {
            MethodEntry methodEntry = (MethodEntry) methodEntries.get(i);
            Method method = methodEntry.method;
            try {
                // Kind 0 passes no arguments, 1 passes the owner, and 2 passes the owner and the
                // event; any other kind calls nothing.
                switch (methodEntry.kind) {
                    case 0:
                        method.invoke(observer, new Object[0]);
                        break;
                    case 1:
                        method.invoke(observer, new Object[]{owner});
                        break;
                    case 2:
                        method.invoke(observer, new Object[]{owner, event});
                        break;
                }
            } catch (InvocationTargetException el) {
                // Rethrows with the exception the observer method itself threw as the cause.
                throw new RuntimeException("Failed to call observer method", el.getCause());
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
