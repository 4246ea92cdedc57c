package app.core;

/** Holds the task to run. */
public final class TaskWrapper {
    public Task task;
}
