package app.core;

/**
 * An unidentified library action under its short name: ProviderFactory(22) calls d() and
 * returns Unit. What it did is not known from its callers, so it does nothing.
 */
public final class gq0 {
    public static void d() {
    }
}
