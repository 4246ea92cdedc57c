package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin stdlib, kotlinx.coroutines and lifecycle helpers under the names their callers use:
 * the view model's scope, {@code launch}, {@code runBlocking}, size estimates, lateinit failure.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** The view model's {@code viewModelScope}, cancelled when the model is cleared. */
    public static CoroutineScope scopeOf(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, start, block, mask);
    }

    /**
     * Runs {@code block} on {@code context}, blocking this thread until it completes. An
     * interruption is rethrown unchanged, as from Kotlin.
     */
    public static Object runBlockingOn(CoroutineContext context, Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw RuntimeHelpers.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Compose's updateChangedFlags ({@link ChangedFlags#update}) under the home restart's name. */
    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }

    /** Composer.materialize(modifier) ({@link BuildersKt#materialize}) under the update content's name. */
    public static ComposedModifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return BuildersKt.materialize(composer, modifier);
    }
}
