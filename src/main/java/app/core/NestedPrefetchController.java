/*
 * Holds per-level state for a nested prefetch run owned by a `PrefetchScheduler`: one list slot
 * per entry in `states`, plus a cursor, a pending count and an active flag.
 */
package app.core;

import java.util.List;

public final class NestedPrefetchController {

    public int index;
    public int pendingCount;
    public boolean active;
    public final PrefetchScheduler owner;
    public final List states;
    public final List[] lists;

    public NestedPrefetchController(PrefetchScheduler owner, List states) {
        this.owner = owner;
        this.states = states;
        this.lists = new List[states.size()];
        if (states.isEmpty()) {
            // An empty `states` list fails the precondition.
            PreconditionChecks.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
