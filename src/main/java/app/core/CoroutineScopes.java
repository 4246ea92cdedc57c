/*
 * Collects the thin entry points that the screens call by fixed names. Coroutine scope creation
 * and activity checks go to kotlinx.coroutines. Button, card-part and focus helpers pass their
 * arguments straight to Buttons, CardParts, CardContent and EditableFields, and two constant
 * section headers serve the configs list. settingsScreen is the one method with logic of its own:
 * it wraps the settings tab in a Compose restart group. It then registers a SettingsScreenContent
 * so that recomposition can re-run the tab with the same arguments.
 */
package app.core;

import com.quietstorm.ng.R;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines scope factory and state ({@code CoroutineScopeKt}) under their callers' names. */
public final class CoroutineScopes {
    /** The configs list's section headers: CDN configs and standard configs. */
    public static final Content cdnHeader = new Content(-1290336011, new SectionHeader(R.string.novapulse_configs_section_cdn), false);
    /**
     * Each header is created once at class load with its own fixed key, so every use shares the
     * same instance.
     */
    public static final Content standardHeader = new Content(1525870602, new SectionHeader(R.string.novapulse_configs_section_standard), false);

    private CoroutineScopes() {
    }

    /** Modifier.onFocusChanged(callback) (the dropdown field's anchor). */
    public static UiModifier onFocusChanged(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 callback) {
        // Returns the app's UiModifier, as EditableFields gives it, rather than Compose's
        // Modifier.
        return EditableFields.onFocusChanged(modifier, callback);
    }

    /** material3's TextButton ({@link Buttons#textButton}) under the scan panels' name. */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColorSet colors, androidx.compose.foundation.layout.PaddingValues padding,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        Buttons.textButton(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, mask);
    }

    /** A scope over {@code context}, with a new Job added when the context has none. */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Same as create: CoroutineScopeKt.CoroutineScope(context), under a second caller name.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Same as create, under a third caller name.
     */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * True while the scope's Job is active; a scope whose context holds no Job reports true.
     */
    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** A card's title line: icon, optional tint, title ({@link CardParts#iconTitle}). */
    public static void iconTitle(int icon, String title, Color tint, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        CardParts.iconTitle(icon, title, tint, composer, changed, defaults);
    }

    /** A settings line with a switch ({@link CardParts#switchItem}). */
    public static void switchItem(String label, String description, boolean checked, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.runtime.Composer composer, int changed) {
        CardParts.switchItem(label, description, checked, onChange, composer, changed);
    }

    /** Compose's Button; the interaction source is left to its default. */
    public static void card(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The null sits in Button's interactionSource slot, between contentPadding and content.
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults);
    }

    /** material3's Button with the connection card's arguments (colours as {@link ButtonColorSet}). */
    public static void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColorSet colors, Object elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        // elevation is passed as an untyped Object and left for Buttons.filledButton to interpret.
        Buttons.filledButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, mask);
    }

    /** material3's OutlinedButton with the connection card's arguments. */
    public static void outlinedButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColorSet colors, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, mask);
    }

    /** Compose's OutlinedButton ({@link CardContent#button}). */
    public static void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // This overload is chosen when colors is a material3 ButtonColors and goes to
        // CardContent.button. The other button takes a ButtonColorSet and goes to
        // Buttons.filledButton.
        CardContent.button(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults);
    }

    /**
     * The home's settings tab (its body is HomeTabs.settings) in a restart group, which
     * SettingsScreenContent restarts with the same arguments.
     */
    public static void settingsScreen(UpdateUiState state, java.util.List items, boolean loading, java.util.Set chosen, boolean listOpen,
            kotlin.jvm.functions.Function1 onOpenList, kotlin.jvm.functions.Function1 onToggleApp, kotlin.jvm.functions.Function1 onFilter,
            kotlin.jvm.functions.Function1 onAutoDiscovery, kotlin.jvm.functions.Function1 onAutoOptimize,
            kotlin.jvm.functions.Function1 onAutoFailover, kotlin.jvm.functions.Function1 onSpeedDisplay,
            kotlin.jvm.functions.Function1 firstInput, kotlin.jvm.functions.Function1 secondInput, ValueSupplier a1, ValueSupplier a2,
            ValueSupplier a3, ValueSupplier a4, ValueSupplier a5, ValueSupplier a6, ValueSupplier a7, ValueSupplier a8, ValueSupplier a9,
            ValueSupplier onLogout, androidx.compose.runtime.Composer composer, int flags) {
        // Opens a restart group under a fixed key so Compose can later re-run just this call; the
        // group must be ended after the body, on the same composer.
        xq1 restart = Composer.of(composer).startRestartGroup(-1226483458);
        // The nine suppliers a1 to a9 reach the tab as one list in that order. The tab composes
        // inside the restart group's composer with the caller's flags.
        HomeTabs.settings(state, items, loading, chosen, listOpen, onOpenList, onToggleApp, onFilter, onAutoDiscovery, onAutoOptimize,
                onAutoFailover, onSpeedDisplay, firstInput, secondInput, java.util.Arrays.<kotlin.jvm.functions.Function0<?>>asList(a1, a2, a3, a4, a5, a6, a7, a8, a9), onLogout,
                restart, flags);
        // endRestartGroup returns null when nothing read inside the group can trigger
        // recomposition, and then no restart block is set.
        ju3 scope = restart.endRestartGroup();
        if (scope != null) {
            // The block re-runs the tab through SettingsScreenContent with every argument captured
            // here; the Function1 callbacks are first adapted to Lambda1, which that block's
            // constructor takes.
            scope.block = new SettingsScreenContent(state, items, loading, chosen, listOpen, lambda(onOpenList), lambda(onToggleApp), lambda(onFilter),
                    lambda(onAutoDiscovery), lambda(onAutoOptimize), lambda(onAutoFailover), lambda(onSpeedDisplay), lambda(firstInput),
                    lambda(secondInput), a1, a2, a3, a4, a5, a6, a7, a8, a9, onLogout, flags);
        }
    }

    private static Lambda1 lambda(kotlin.jvm.functions.Function1 function) {
        // A callback that already is a Lambda1 is passed through as is. Any other Function1 is
        // wrapped in a method reference that forwards invoke, so the wrapper and the original run
        // the same code.
        return function instanceof Lambda1 ? (Lambda1) function : function::invoke;
    }

    /** The option row that SwitchedContent's other kinds restart: in no file and built by nothing, so this only throws. */
    public static void optionRow(String title, boolean enabled, ValueSupplier onClick, UiModifier modifier, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("CoroutineScopes.optionRow is in no file");
    }
}
