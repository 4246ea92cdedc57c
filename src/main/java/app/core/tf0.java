package app.core;

/**
 * An unidentified library action under its short name: ProviderFactory(16) calls b() and
 * returns Unit. What it did is not known from its callers, so it does nothing.
 */
public final class tf0 {
    public static void b() {
    }
}
