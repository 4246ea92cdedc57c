/*
 * Mutable bookkeeping that pairs a fragment and an integer token with current and target lifecycle
 * states, a retained flag, and per-stage counters that start at zero.
 */
package app.core;

public final class LifecycleRecord {

    public int token;

    public BaseFragment owner;

    public boolean retained;

    public LifecycleState currentState;

    public LifecycleState targetState;

    public int createdCount;

    public int startedCount;

    public int resumedCount;

    public int pausedCount;

    public LifecycleRecord(int instanceId, BaseFragment fragment) {
        this.token = instanceId;
        this.owner = fragment;
        this.retained = false;
        LifecycleState activeState = LifecycleState.RESUMED;
        this.currentState = activeState;
        this.targetState = activeState;
    }

    /**
     * The third argument is never read; its presence alone sets retained to true, where the
     * two-argument form leaves it false. Both forms start in RESUMED.
     */
    public LifecycleRecord(int instanceId, BaseFragment fragment, int ignoredMarker) {
        this.token = instanceId;
        this.owner = fragment;
        this.retained = true;
        LifecycleState activeState = LifecycleState.RESUMED;
        this.currentState = activeState;
        this.targetState = activeState;
    }

    public LifecycleRecord() {}
}
