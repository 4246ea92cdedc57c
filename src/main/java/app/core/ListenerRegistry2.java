/*
 * Keeps listeners grouped by a class key, each group a concurrent map used as a set with a
 * sentinel value; addListener files error reporters under LabField.class.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry2 implements Marker3, ListenerLookup {
    public final HashMap listenersByType;
    public ArrayDeque pendingQueue;

    public ListenerRegistry2() {
        Sentinel sentinel = Sentinel.INSTANCE;
        this.listenersByType = new HashMap<>();
        this.pendingQueue = new ArrayDeque<>();
    }

    public final void addListener(ErrorReporter errorReporter) {
        Sentinel sentinel = Sentinel.INSTANCE;
        // The lock makes checking for the group and creating it one atomic step; adding the same
        // reporter twice only overwrites its entry.
        synchronized (this) {
            if (!this.listenersByType.containsKey(LabField.class)) {
                this.listenersByType.put(LabField.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) this.listenersByType.get(LabField.class)).put(errorReporter, sentinel);
        }
    }
}
