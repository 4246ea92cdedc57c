package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by, and the border and
 * Canvas the flag labels draw with.
 */
public final class UiKit {
    private UiKit() {
    }

    /** Modifier.border(width dp, color, shape). */
    public static rv2 border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HomeWidgets.border(modifier, width, color, shape);
    }

    /** Canvas(modifier) { onDraw }. */
    public static void canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** Symmetric padding in dp; mask bit 1 leaves horizontal, bit 2 vertical at 0. */
    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingSymmetricDefaults(modifier, horizontal, vertical, mask);
    }

    /** Padding per edge in dp; mask bits 1, 2, 4 and 8 leave start, top, end and bottom at 0. */
    public static androidx.compose.ui.Modifier paddingFromEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.paddingEdgesDefaults(modifier, start, top, end, bottom, mask);
    }

    /** Compose's IconButton ({@link UiHelpers2#iconButton}). */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.IconButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        UiHelpers2.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** The last automatic server switch ({@link ServerScreen#latestSwitchInfo}), the home's default selection. */
    public static SwitchBannerInfo defaultSelection() {
        return ServerScreen.latestSwitchInfo();
    }

    public static qj0 rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }
}
