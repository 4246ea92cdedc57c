package app.core;

public final class TaskState {
    public int count;
    public final TaskSource primary;
    public long startTime;
    public final TaskScope secondary;

    public TaskState(TaskSource taskSource, TaskScope taskScope) {
        // These getClass() calls act as null checks, so a null argument throws before any field is
        // set.
        taskSource.getClass();
        taskScope.getClass();
        this.primary = taskSource;
        this.secondary = taskScope;
    }
}
