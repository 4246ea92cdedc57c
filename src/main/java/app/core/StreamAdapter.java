/*
 * Adapts a database helper held in a ValueHolder to the connection-pool interface. Each
 * useConnection wraps the helper's writable database in new connection objects and runs block with
 * it, and close closes the helper.
 */
package app.core;

import java.io.IOException;

public final class StreamAdapter implements DbConnectionPool {
    public final ValueHolder holder;

    public StreamAdapter(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void close() throws IOException {
        ((SupportDatabaseHelper) this.holder.value).close();
    }

    @Override
    public final Object useConnection(boolean z, TwoArgCallback block, SuspendContinuation continuation) {
        // The block's result, together with the continuation, is returned as this call's result.
        return block.invoke(new PooledConnection(new DatabaseConnection(((SupportDatabaseHelper) this.holder.value).getWritableDatabase())), continuation);
    }
}
