package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose's RowScope (its RowScopeInstance) under the callers' name. */
public final class RowWeightScope {
    public static final RowWeightScope a = new RowWeightScope();

    private RowWeightScope() {
    }

    /** Modifier.weight(weight) in a Row (fill true). */
    public rv2 a(Modifier modifier, float weight) {
        return ComposedModifier.of(RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }
}
