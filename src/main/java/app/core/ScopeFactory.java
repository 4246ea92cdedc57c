package app.core;

import androidx.compose.ui.Alignment;

/** Compose's Box measure policy under the name ScreenContent calls it by. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return (BoxPolicy) jy.c(alignment, propagateMinConstraints);
    }

    /** kotlinx.coroutines' CoroutineScope(context) (the upstream monitor's scope). */
    public static kotlinx.coroutines.CoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }
}
