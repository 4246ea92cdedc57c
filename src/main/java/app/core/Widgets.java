package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by, and Int.sp, Image
 * and border under the flag, card and notice layouts' names.
 */
public final class Widgets {
    private Widgets() {
    }

    /** Int.sp, packed. */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Modifier.border(width dp, color, shape), as {@link UiKit#border}. */
    public static rv2 border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HomeWidgets.border(modifier, width, color, shape);
    }

    public static qj0 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Canvas(modifier, onDraw): onDraw runs on the DrawScope. */
    public static void canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** material3's Button and OutlinedButton under the licence card's names ({@link Buttons}). */
    public static void primaryButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColorSet colors, Object elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.layout.PaddingValues padding, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        Buttons.filledButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, mask);
    }

    public static void outlinedButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColorSet colors, Object border, androidx.compose.foundation.layout.PaddingValues padding,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, border, padding, content, composer, changed, mask);
    }

    /** A section's header: its icon (18 dp), then its title in bold. */
    public static void sectionHeader(int icon, String title, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        LicenceCardPartsKt.sectionHeader(icon, title, modifier, composer, 0);
    }
}
