/*
 * Holds one shared NoUnderlineSpan instance, created when the class first loads.
 */
package app.core;

public abstract class PlatformDefaults {
    public static final NoUnderlineSpan instance = new NoUnderlineSpan();
}
