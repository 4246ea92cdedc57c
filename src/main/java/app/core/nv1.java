package app.core;

/**
 * A library holder of shared constants under its short name (its other fields are Compose
 * Alignment values read by screens that do not compile yet). E0, which ProviderFactory(5)
 * returns, is unidentified; nothing in the app reads it.
 */
public final class nv1 {
    public static final nv1 E0 = new nv1();
}
