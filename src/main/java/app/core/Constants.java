/*
 * Holds the zero constant NONE; class loading also runs ContextRef.holder.initialize().
 */
package app.core;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        ContextRef.holder.initialize();
    }
}
