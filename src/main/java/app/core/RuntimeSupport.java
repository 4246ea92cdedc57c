package app.core;

/** Composer.materialize(modifier) ({@link BuildersKt#materialize}) under the plan card's name. */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static UiModifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return BuildersKt.materialize(composer, modifier);
    }
}
