/*
 * Numbers threads per factory instance, so two factories with the same prefix each start from 1.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named prefix-1, prefix-2, ... */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    /**
     * incrementAndGet keeps the numbers distinct across concurrent calls, starting at 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The thread is returned unstarted; prefix "io" gives "io-1", then "io-2".
        return new Thread(runnable, prefix + "-" + count.incrementAndGet());
    }
}
