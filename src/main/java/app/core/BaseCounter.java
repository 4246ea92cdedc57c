/*
 * Abstract base that gives subclasses one public, mutable int counter.
 */
package app.core;

public abstract class BaseCounter {
    public int count;
}
