/*
 * Single-argument function whose behaviour depends on kind: kind 0 wraps an IdSet in a
 * SnapshotRecord with a fresh id from SnapshotRegistry's shared counter, and any other kind scales
 * a number down by a million before passing it to the delegate.
 */
package app.core;

public final class RequestIdFactory implements OneArgFunction {
    public final int kind;
    public final OneArgFunction delegate;

    public RequestIdFactory(int kind, OneArgFunction function) {
        this.kind = kind;
        this.delegate = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                IdSet idSet = (IdSet) obj;
                long id;
                // The id counter is shared, so it is advanced under the registry lock.
                synchronized (SnapshotRegistry.LOCK) {
                    id = SnapshotRegistry.nextId++;
                }
                return new SnapshotRecord(id, idSet, this.delegate);
            default:
                // Integer division truncates, so 2,500,000 becomes 2 and anything below 1,000,000
                // becomes 0.
                long longValue = ((Number) obj).longValue();
                return delegate.invoke(Long.valueOf(longValue / 1000000));
        }
    }
}
