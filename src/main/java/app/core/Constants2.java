/*
 * Exposes an int constant of zero, and its static block reads StabilityInfo.stable.
 */
package app.core;

public abstract class Constants2 {
    public static final int zero;

    static {
        zero = 0;
        // Reading the field makes that class initialize first.
        int stable = StabilityInfo.stable;
    }
}
