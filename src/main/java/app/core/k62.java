package app.core;

/**
 * Compose's rememberComposableLambda under the name some screens call it by.
 */
public final class k62 {
    private k62() {
    }

    public static qj0 H(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Modifier.border(width.dp, color, shape). */
    public static rv2 j(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HomeWidgets.border(modifier, width, color, shape);
    }

    /** Int's VectorConverter, for animateValueAsState over an Int. */
    public static final androidx.compose.animation.core.TwoWayConverter D = androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.IntCompanionObject.INSTANCE);

    /** Canvas(modifier, onDraw): onDraw runs on the DrawScope. */
    public static void a(androidx.compose.ui.Modifier modifier, hp1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
