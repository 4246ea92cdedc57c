/*
 * Single shared Closeable whose close does nothing, for callers needing a Closeable with nothing
 * to release.
 */
package app.core;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {
    public static final EmptyCloseable INSTANCE = new EmptyCloseable();

    @Override
    public final void close() {
    }
}
