package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines scope factory and state ({@code CoroutineScopeKt}) under their callers' names. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** A scope over {@code context}, with a new Job added when the context has none. */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** The home's settings tab (its body is HomeTabs.settings). */
    public static void settingsScreen(UpdateUiState state, java.util.List items, boolean loading, java.util.Set chosen, boolean listOpen,
            kotlin.jvm.functions.Function1 onOpenList, kotlin.jvm.functions.Function1 onToggleApp, kotlin.jvm.functions.Function1 onFilter,
            kotlin.jvm.functions.Function1 onAutoDiscovery, kotlin.jvm.functions.Function1 onAutoOptimize,
            kotlin.jvm.functions.Function1 onAutoFailover, kotlin.jvm.functions.Function1 onSpeedDisplay,
            kotlin.jvm.functions.Function1 firstInput, kotlin.jvm.functions.Function1 secondInput, ValueSupplier a1, ValueSupplier a2,
            ValueSupplier a3, ValueSupplier a4, ValueSupplier a5, ValueSupplier a6, ValueSupplier a7, ValueSupplier a8, ValueSupplier a9,
            ValueSupplier onLogout, androidx.compose.runtime.Composer composer, int flags) {
        HomeTabs.settings(state, items, loading, chosen, listOpen, onOpenList, onToggleApp, onFilter, onAutoDiscovery, onAutoOptimize,
                onAutoFailover, onSpeedDisplay, firstInput, secondInput, java.util.Arrays.<kotlin.jvm.functions.Function0<?>>asList(a1, a2, a3, a4, a5, a6, a7, a8, a9), onLogout,
                composer, flags);
    }
}
