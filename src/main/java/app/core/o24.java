package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose's RowScope (its RowScopeInstance) under its short name. */
public final class o24 {
    public static final o24 a = new o24();

    private o24() {
    }

    /** Modifier.weight(weight) in a Row (fill true). */
    public rv2 a(Modifier modifier, float weight) {
        return ComposedModifier.of(RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }
}
