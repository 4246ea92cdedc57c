package app.core;

/**
 * An unidentified library singleton under its short name: ProviderFactory(4) returns {@link #a},
 * and nothing in the app reads it. Only what the callers use.
 */
public final class bx0 {
    public static final bx0 a = new bx0();
}
