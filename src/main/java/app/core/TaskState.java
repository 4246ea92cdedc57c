/*
 * Pairs a task source with a coroutine scope, both made non-null by the getClass calls. It also
 * holds count and startTime, which start at zero for callers to update.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public final class TaskState {
    public int count;
    public final Object primary;
    public long startTime;
    public final CoroutineScope secondary;

    public TaskState(Object taskSource, CoroutineScope taskScope) {
        taskSource.getClass();
        taskScope.getClass();
        this.primary = taskSource;
        this.secondary = taskScope;
    }
}
