package app.core;

/**
 * An unidentified library action under its short name: ProviderFactory(14) calls a() and
 * returns Unit. What it did is not known from its callers, so it does nothing.
 */
public final class kf0 {
    public static void a() {
    }
}
