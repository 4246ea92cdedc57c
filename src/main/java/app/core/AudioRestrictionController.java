/*
 * Tracks audio restrictions in an insertion-ordered map next to a copy-on-write listener list, and
 * answers which restriction is currently in force. The constructor rejects null collaborators. It
 * then builds a named coroutine scope from the dispatcher source's context plus an exception
 * filter that reports to the given ErrorReporter. Last, it gives the scheduler a DelayedRunnable
 * bound to this controller under ThreadKind.SCOPE, so every field is assigned before the scheduler
 * receives it.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRestrictionController {
    public final CoroutineScopeHolder2 scope;
    public final CanvasTransform guard;
    public final Object lock;
    public final LinkedHashMap restrictions;
    public final CopyOnWriteArrayList listeners;

    public AudioRestrictionController(final DispatcherSource source, final ThreadScheduler scheduler, ErrorReporter errorReporter) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set.
        source.getClass();
        scheduler.getClass();
        errorReporter.getClass();
        this.scope = CoroutineScopes.scopeOf(ContextUtils.plus(new ExceptionFilter(errorReporter), ContextUtils.plus(source.context, new ScopeName("CXCP-AudioRestrictionControllerImpl"))));
        this.guard = new CanvasTransform(18);
        this.lock = new Object();
        this.restrictions = new LinkedHashMap();
        this.listeners = new CopyOnWriteArrayList();
        DelayedRunnable runnable = new DelayedRunnable(5, this);
        scheduler.register(ThreadKind.SCOPE, runnable);
    }

    // The strongest restriction present wins: 3, then 1, then 0.
    public final AudioRestriction currentRestriction() {
        LinkedHashMap linkedHashMap = this.restrictions;
        // Each lookup builds a fresh AudioRestriction and finds it through containsValue, so
        // matching relies on AudioRestriction.equals and the map keys play no part; each scan is
        // linear in the map size.
        if (linkedHashMap.containsValue(new AudioRestriction(3))) {
            return new AudioRestriction(3);
        }
        synchronized (this.lock) {
        }
        if (linkedHashMap.containsValue(new AudioRestriction(1))) {
            return new AudioRestriction(1);
        }
        synchronized (this.lock) {
        }
        if (linkedHashMap.containsValue(new AudioRestriction(0))) {
            return new AudioRestriction(0);
        }
        synchronized (this.lock) {
        }
        // Null when the map holds none of the three values, which covers an empty map and a map
        // holding only other restriction values.
        return null;
    }
}
