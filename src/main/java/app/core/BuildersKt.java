package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines builders ({@code kotlinx.coroutines.BuildersKt}) and the stdlib's
 * context-element defaults, under the names their callers use. A trailing {@code mask} is the
 * Kotlin default-argument mask: bit 1 the context, bit 2 the start mode take their defaults.
 */
public final class BuildersKt {
    private BuildersKt() {
    }

    /** The home's logs overlay under the name ScreenContent calls it by (its body is HomeOverlays.logs). */
    public static void logsScreen(java.util.List lines, String query, LogFilter bucket, kotlin.jvm.functions.Function1 onSearch,
            kotlin.jvm.functions.Function1 onBucket, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onCopy,
            kotlin.jvm.functions.Function0 onClear, kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        HomeOverlays.logs(lines, query, bucket, onSearch, onBucket, onRefresh, onCopy, onClear, onClose, composer, changed);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context(context, mask), start(start, mask), block);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.async(scope, context(context, mask), CoroutineStart.DEFAULT, block);
    }

    /** Launches {@code block} in {@code scope} with the given context and start mode. */
    public static Job startCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    static CoroutineContext context(CoroutineContext context, int mask) {
        return (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    static CoroutineStart start(CoroutineStart start, int mask) {
        return (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
    }

    /** Compose's HorizontalDivider ({@link CardParts#divider}). */
    public static void divider(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        CardParts.divider(modifier, thickness, color, composer, changed, defaults);
    }

    /** {@link #divider} under the promo lambdas' name. */
    public static void spacer(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        divider(modifier, thickness, color, composer, changed, defaults);
    }

    /** Composer.materialize(modifier). */
    public static ComposedModifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return (ComposedModifier) iz2.Q(composer, modifier);
    }

    /** rememberScrollState(). */
    public static androidx.compose.foundation.ScrollState rememberScroll(androidx.compose.runtime.Composer composer) {
        return iz2.b0(composer);
    }

    /** Modifier.verticalScroll(state, enabled). */
    public static ComposedModifier verticalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return (ComposedModifier) iz2.c0(modifier, state, enabled);
    }

    /** {@link #divider} as the subscription details call it: a null modifier is the empty one. */
    public static void drawSpacer(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        divider(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, thickness, color, composer, changed, defaults);
    }

    /** {@link #materialize} under the IP card's name. */
    public static ComposedModifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materialize(composer, modifier);
    }

    /** Modifier.clickable(onClick) (IpCardModifiers); with mask bit 0 it is enabled, as Compose's default. */
    public static ModifierChain clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return IpCardModifiers.clickable(modifier, (mask & 1) != 0 || enabled, onClickLabel, onClick);
    }

    /** PlansScreenLambda's other case: its body is in no file. */
    public static void renderPlans(java.util.List list, String title, PlansState state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onLabel, ValueSupplier selected,
            ValueSupplier filter, ValueSupplier sort, ValueSupplier search, androidx.compose.runtime.Composer composer, int flags) {
        throw new UnsupportedOperationException("BuildersKt.renderPlans is in no file");
    }
}
