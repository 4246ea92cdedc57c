/*
 * Snapshot that allows reads only: writes throw, the write observer is null, and nested snapshots
 * are read-only children sharing its id and invalid set. closed acts as a use count that starts at
 * 1; release runs when decrement brings it to 0.
 */
package app.core;

public final class ReadOnlySnapshot extends AbstractSnapshot {
    public final UnaryFunction readObserver;
    public int closed;

    public ReadOnlySnapshot(long j, IdSet idSet, UnaryFunction function1) {
        super(j, idSet);
        this.readObserver = function1;
        this.closed = 1;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes repeated dispose calls do nothing, so disposal drops the count
        // at most once; closeLocked then runs under the registry lock.
        if (!this.disposed) {
            decrement();
            this.disposed = true;
            synchronized (SnapshotRegistry.lock) {
                closeLocked();
            }
        }
    }

    @Override
    public final void decrement() {
        // release once the last nested user is gone
        int i = this.closed - 1;
        this.closed = i;
        if (i == 0) {
            release();
        }
    }

    @Override
    public final UnaryFunction getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final UnaryFunction getWriteObserver() {
        return null;
    }

    @Override
    public final void increment() {
        this.closed++;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void notifyInitialized() {
    }

    @Override
    public final void write(StateEntry stateEntry) {
        IndexedLambda marker = SnapshotRegistry.stateMarker;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final AbstractSnapshot takeNestedSnapshot(UnaryFunction function1) {
        SnapshotRegistry.checkOpen(this);
        // The child's read observer merges the given observer with this snapshot's own.
        return new NestedReadOnlySnapshot(this.id, this.invalid, SnapshotRegistry.mergeObservers(function1, this.readObserver, true), this);
    }
}
