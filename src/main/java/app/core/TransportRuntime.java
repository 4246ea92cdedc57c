/*
 * A process-wide transport runtime holding a wall clock, a monotonic clock, a work scheduler and
 * an event uploader, reached through a lazily built component. initialize must run before
 * getInstance, which otherwise fails. createEvent builds an EventFactory for one destination and
 * ties it to this runtime. Construction also submits a start-up task to the supplied executor.
 */
package app.core;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile RuntimeComponent instance;
    public final EventUploader config;
    public final Clock monotonicClock;
    public final WorkScheduler scheduler;
    public final Clock wallClock;

    /**
     * Construction submits an IndexedRunnable, built with 3 and the executor holder, to that
     * holder's executor right away.
     */
    public TransportRuntime(Clock wallClock, Clock monotonicClock, WorkScheduler scheduler, EventUploader config, ExecutorHolder executorHolder) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.scheduler = scheduler;
        this.config = config;
        ((Executor) executorHolder.executor).execute(new IndexedRunnable(3, executorHolder));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            // Returns whatever the component's runtime provider yields. Before initialize has run,
            // failState is called, and null is returned if that call returns.
            return (TransportRuntime) component.runtimeProvider.get();
        }
        Preconditions.failState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built component, and the second check under the lock stops two racing threads from both
        // building one. Later calls, even with a different context, change nothing.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public EventFactory createEvent(Destination destination) {
        Set unmodifiableSet;
        if (destination instanceof Destination) {
            // The destination's declared encodings are exposed through a read-only view. Only a
            // null destination takes the proto-only branch.
            unmodifiableSet = Collections.unmodifiableSet(Destination.ENCODINGS);
        } else {
            unmodifiableSet = Collections.singleton(new Encoding("proto"));
        }
        EventContextBuilder builder = EventContext.builder();
        destination.getClass();
        builder.backend = "cct";
        String str = destination.endpoint;
        String str2 = destination.apiKey;
        // A missing API key becomes empty, so the extras end with the backslash. Example: endpoint
        // e with no key gives the UTF-8 bytes of 1$e\ .
        if (str2 == null) {
            str2 = "";
        }
        builder.extras = ("1$" + str + "\\" + str2).getBytes(Charset.forName("UTF-8"));
        return new EventFactory(unmodifiableSet, builder.build(), this);
    }
}
