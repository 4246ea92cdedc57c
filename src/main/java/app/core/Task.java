package app.core;

/** A unit of work run on demand. */
public interface Task {
    void execute();
}
