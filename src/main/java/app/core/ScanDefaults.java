/*
 * Holds one shared Spec, created once at class load with Cache(6).
 */
package app.core;

public abstract class ScanDefaults {
    public static final Spec defaultConfig;

    static {
        defaultConfig = new Spec(0, new Cache(6));
    }
}
