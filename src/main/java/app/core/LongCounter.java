/*
 * Holds a volatile long that can be updated atomically in two ways, through the updater or through
 * its raw Unsafe field offset. Both are computed once when the class loads, and toString prints
 * the current value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LongCounter {
    public static final AtomicLongFieldUpdater UPDATER = AtomicLongFieldUpdater.newUpdater(LongCounter.class, "a");
    public static final long OFFSET;

    public volatile long a = 0;

    static {
        try {
            // If the field offset cannot be found, the throwable propagates unchecked out of class
            // initialization.
            OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LongCounter.class.getDeclaredField("a"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
