package app.core;

/** Holds the value provider that a composition reads through; replaced when a new one arrives. */
public final class ProviderHolder {
    /** The Box policy for this alignment ({@link jy#c}) under the scan panels' name. */
    public static BoxPolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return (BoxPolicy) jy.c(alignment, propagateMinConstraints);
    }

    /** An empty Box(modifier) ({@link jy#a}). */
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        jy.a(modifier, composer, changed);
    }

    public ValueProvider provider;
}
