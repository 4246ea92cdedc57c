/*
 * A mutable integer box, so a count can be shared and changed through one reference.
 */
package app.core;

public final class Counter {
    public int count;
}
