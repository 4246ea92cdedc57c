/*
 * Global snapshot variant whose nested snapshots are created through SnapshotRegistry.runOnGlobal
 * and which can be neither applied nor reference-counted. Disposal closes it under the registry
 * lock, and notifyInitialized advances the registry.
 */
package app.core;

public final class GlobalSnapshot extends BaseSnapshot {
    public GlobalSnapshot(long j, IdSet idSet, UnaryFunction readObserver, UnaryFunction writeObserver) {
        super(j, idSet, readObserver, writeObserver);
    }

    @Override
    public final BaseSnapshot takeNestedMutable(UnaryFunction readObserver, UnaryFunction writeObserver) {
        // The observers are packed into a lambda and run against the global snapshot by the
        // registry; the result is cast back to BaseSnapshot, as the read-only variant below casts
        // to ReadOnlySnapshot.
        IndexedBiLambda observers = new IndexedBiLambda(3, readObserver, writeObserver);
        return (BaseSnapshot) (AbstractSnapshot) SnapshotRegistry.runOnGlobal(new IndexedWrapper(5, observers));
    }

    @Override
    public final void dispose() {
        synchronized (SnapshotRegistry.lock) {
            closeLocked();
        }
    }

    @Override
    public final void increment() {
        // increment and decrement both end in an exception: if Failures.unsupported returns, throw
        // null raises a NullPointerException.
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void decrement() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        SnapshotRegistry.advance();
    }

    @Override
    public final AbstractSnapshot takeNestedSnapshot(UnaryFunction readObserver) {
        ReadObserverLambda observer = new ReadObserverLambda(0, readObserver);
        return (ReadOnlySnapshot) (AbstractSnapshot) SnapshotRegistry.runOnGlobal(new IndexedWrapper(5, observer));
    }

    @Override
    public final ComposeSupport applyChanges() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
