/*
 * Owns a named file's source and an optional Closeable. openSource opens a raw source from the
 * store for the path on first use, wraps it, and returns the same wrapper on later calls. close
 * marks the handle closed and quietly closes both the wrapper and the Closeable. Both methods are
 * synchronized on the handle, so a source cannot be created once close has run.
 */
package app.core;

import java.io.Closeable;

public final class StreamHandle extends HandleBase {
    public final Closeable closeable;
    public final FilePath path;
    public final FileStore store;
    public final String name;
    public boolean closed;
    public SourceWrapper cachedSource;

    public StreamHandle(FilePath path, FileStore store, String name, Closeable closeable) {
        this.path = path;
        this.store = store;
        this.name = name;
        this.closeable = closeable;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        SourceWrapper wrapper = this.cachedSource;
        if (wrapper != null) {
            ObjectUtils.closeQuietly(wrapper);
        }
        Closeable llObj = this.closeable;
        if (llObj != null) {
            ObjectUtils.closeQuietly(llObj);
        }
    }

    @Override
    public final ComposeFactory getSession() {
        return null;
    }

    @Override
    public final synchronized Source openSource() {
        SourceWrapper wrapper;
        // Calling it after close throws IllegalStateException instead of opening the source again.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        wrapper = this.cachedSource;
        if (wrapper == null) {
            RawSource rawSource = this.store.openRawSource(this.path);
            wrapper = new SourceWrapper(rawSource);
            this.cachedSource = wrapper;
        }
        return wrapper;
    }
}
