package app.core;

/** Holds a counter that gates a pending action: the action runs only while the counter reads zero. */
public final class CounterHolder {
    public Object counter;
}
