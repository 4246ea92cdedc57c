package app.core;

/** A counter read as an int. */
public interface IntCounter {
    int get();
}
