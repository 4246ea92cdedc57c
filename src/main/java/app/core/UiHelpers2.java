package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose modifiers and widgets under the names some screens call. */
public final class UiHelpers2 {
    private UiHelpers2() {
    }

    public static Modifier padding(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    /** The same padding (in dp) on all four sides of a card. */
    public static PaddingValues defaultCardPadding(int dp) {
        return new cb3(dp, dp, dp, dp);
    }

    /** Compose's IconButton (its shape left to the default: the callers' masks count it). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults);
    }

    /** {@link #iconButton} under the toggles' name. */
    public static void ContainerCard(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** Kotlin's closeFinally: closes the stream, attaching a close failure to the error in flight. */
    public static void closeWithSuppressed(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** The home's connection tab: its restart group is PrivacyComposables.bottomSheetContext, its body HomeTabs.home. */
    public static void homeScreen(UpdateUiState state, ValueSupplier onConnect, ValueSupplier onSecond, ValueSupplier onThird,
            ValueSupplier onCancel, ValueSupplier onInfo, ValueSupplier onRefreshAccount, ValueSupplier onTestLatency,
            ValueSupplier onConfigs, androidx.compose.runtime.Composer composer, int flags) {
        PrivacyComposables.bottomSheetContext(new MainUiState2(state), onConnect, onSecond, onThird, onCancel, onInfo, onRefreshAccount,
                onTestLatency, onConfigs, composer, flags);
    }

    /** BoxScope.matchParentSize(modifier). */
    public static ComposedModifier matchParentSize(Modifier modifier, androidx.compose.foundation.layout.BoxScope scope) {
        return ComposedModifier.of(scope.matchParentSize(modifier));
    }

    /** The CDN provider stored for the guid by CdnDetector ("qsn_cdn_detected_v1_" + guid), or null. */
    public static CdnProvider readStoredEnum(String guid) {
        String stored = MmkvManager.kv().decodeString("qsn_cdn_detected_v1_" + guid);
        if (stored == null) return null;
        try {
            return CdnProvider.valueOf(stored);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Kotlin's Closeable.closeFinally: closes, adding a close error to cause as suppressed. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlinx.coroutines' joinAll over the given jobs (a suspend call: COROUTINE_SUSPENDED while waiting). */
    public static Object invokeAllSuspend(Object[] jobs, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.Job[] all = new kotlinx.coroutines.Job[jobs.length];
        for (int i = 0; i < jobs.length; i++) all[i] = (kotlinx.coroutines.Job) jobs[i];
        return kotlinx.coroutines.AwaitKt.joinAll(all, continuation);
    }

    /** padding(horizontal, vertical) with the default mask (mc0.K). */
    public static ModifierChain paddingSymmetricDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposedModifier.of(mc0.K(modifier, horizontal, vertical, mask));
    }

    /** padding(start, top, end, bottom) with the default mask (mc0.M). */
    public static rv2 paddingFromEdgesDefaults(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return mc0.M(modifier, start, top, end, bottom, mask);
    }

    /** padding(start, top, end, bottom) with the default mask (mc0.M), under the IP card's name. */
    public static rv2 paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return mc0.M(modifier, start, top, end, bottom, mask);
    }

    /** padding(horizontal, vertical) (mc0.J). */
    public static rv2 paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return mc0.J(modifier, horizontal, vertical);
    }

    /** Modifier.padding(PaddingValues) ({@link mc0#H}) under the server list's name. */
    public static rv2 H(Modifier modifier, PaddingValues padding) {
        return mc0.H(modifier, padding);
    }

    /** padding(start, top, end, bottom) with the default mask ({@link mc0#M}) under the stats row's name. */
    public static rv2 M(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return mc0.M(modifier, start, top, end, bottom, mask);
    }
}
