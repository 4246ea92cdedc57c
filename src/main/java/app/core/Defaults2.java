/*
 * Holds one shared IndexedInstance, created with 17 when the class loads.
 */
package app.core;

public final class Defaults2 {
    public static final IndexedInstance cache = new IndexedInstance(17);
}
