package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose and coroutine helpers under their short name: Q materializes a modifier, b0/c0 are the
 * remembered scroll state and verticalScroll, p collects a StateFlow as State, N launches.
 */
public final class iz2 {
    private iz2() {
    }

    /** Composer.materialize(modifier): resolves composed modifiers for a layout node. */
    public static rv2 Q(Composer composer, Modifier modifier) {
        return ComposedModifier.of(SharedUtils.materialize(composer, modifier));
    }

    /** rememberScrollState(). */
    public static ScrollState b0(Composer composer) {
        return SharedUtils.rememberState(composer);
    }

    /** Modifier.verticalScroll(state, enabled) on a carried state. */
    public static rv2 c0(Modifier modifier, ColumnScrollState state, boolean enabled) {
        return c0(modifier, state.state, enabled);
    }

    /** Modifier.verticalScroll(state, enabled). */
    public static rv2 c0(Modifier modifier, ScrollState state, boolean enabled) {
        return ComposedModifier.of(SharedUtils.applyState(modifier, state, enabled));
    }

    /** StateFlow.collectAsState(). */
    public static lk4 p(StateFlow flow, Composer composer) {
        androidx.compose.runtime.State state = SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        return state::getValue;
    }

    /** CoroutineScope.launch with Kotlin's default mask (bit 1: context, bit 2: start). */
    public static Job N(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, start, block, mask);
    }

    /** The log-filter chip: a selectable chip with its label. */
    public static void d(String label, boolean selected, fp1 onClick, Modifier modifier, Composer composer, int changed) {
        HomeWidgets.filterChip(label, selected, onClick, modifier, composer);
    }

    /** Modifier.combinedClickable(source, onLongClick, onClick), without indication. */
    public static rv2 q(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource source, fp1 onClick, fp1 onLongClick, int mask) {
        return HomeWidgets.combinedClick(modifier, source, onClick, onLongClick);
    }

    /** Modifier.clickable(enabled, onClick); mask bit 1 leaves enabled at true (the role it carries is not read). */
    public static rv2 o(Modifier modifier, boolean enabled, Object role, Function0 onClick, int mask) {
        return ClickModifier.clickable(modifier, (mask & 1) != 0 || enabled, onClick);
    }

    /** Modifier.composed(factory): factory(modifier, composer, changed) makes the modifier in composition. */
    public static rv2 s(Modifier modifier, wp1 factory) {
        return ComposedModifier.Companion.of(androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
