package app.core;

/** The modifier materialized against the composer's locals (Compose's materializeModifier). */
public final class ScopeUtil {
    private ScopeUtil() {
    }

    public static UiModifier composedModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposedModifier.of(ModifierMaterializer.materialize(composer, modifier));
    }

    /** kotlinx.coroutines' launch (its $default form) under the name CloseAwareTask calls. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return BuildersKt.launch(scope, context, start, block, mask);
    }
}
