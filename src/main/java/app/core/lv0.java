package app.core;

/**
 * An unidentified library singleton under its short name: ProviderFactory(2) returns {@link #a},
 * and nothing in the app reads it. Only what the callers use.
 */
public final class lv0 {
    public static final lv0 a = new lv0();
}
