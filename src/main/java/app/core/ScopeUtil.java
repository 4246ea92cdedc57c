package app.core;

/** The modifier materialized against the composer's locals (Compose's materializeModifier). */
public final class ScopeUtil {
    private ScopeUtil() {
    }

    public static UiModifier composedModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposedModifier.of(ModifierMaterializer.materialize(composer, modifier));
    }
}
