package app.core;

/**
 * A library holder of shared constants under its short name (its other fields are Compose
 * Alignment values read by screens that do not compile yet). E0, which ProviderFactory(5)
 * returns, is unidentified; nothing in the app reads it.
 */
public final class nv1 {
    /** Alignment.TopStart (the first of Compose's Alignment values in this holder). */
    public static final androidx.compose.ui.Alignment X = androidx.compose.ui.Alignment.Companion.getTopStart();
    public static final nv1 E0 = new nv1();
}
