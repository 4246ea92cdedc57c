package app.core;

/** A Row's content scope (Compose's RowScopeInstance) under the licence card's name: weight(modifier, weight). */
public final class RowSpec {
    public static final RowSpec INSTANCE = new RowSpec();

    private RowSpec() {
    }

    public Modifier weight(androidx.compose.ui.Modifier modifier, float weight) {
        return ComposedModifier.of(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }
}
