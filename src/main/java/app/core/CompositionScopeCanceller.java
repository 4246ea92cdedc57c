package app.core;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Compose's CompositionScopedCoroutineScopeCanceller under the callers' name: remembered beside the
 * scope {@link vu0#K} makes, it cancels that scope when the composition forgets it.
 */
public final class CompositionScopeCanceller implements RememberObserver {
    public final CoroutineScope W;

    public CompositionScopeCanceller(CoroutineScope scope) {
        this.W = scope;
    }

    /** A new scope on the composition's context (Compose's own maker; Kotlin callers may not reach it). */
    public static CoroutineScope scopeOf(androidx.compose.runtime.Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(W, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(W, null);
    }
}
