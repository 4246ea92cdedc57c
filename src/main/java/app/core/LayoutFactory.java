package app.core;

/** A Row's measure policy (Compose's rowMeasurePolicy) as the licence card's rows ask for it. */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static RowPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, AlignmentSpec alignment,
            androidx.compose.runtime.Composer composer, int changed) {
        return RowLayout.policy(arrangement, ((RowAlignment) alignment).vertical, composer, changed);
    }
}
