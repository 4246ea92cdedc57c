package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

/** Obfuscated name of Kotlin's Intrinsics as the state classes call it: q is areEqual. */
public final class l62 {
    private l62() {
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Modifier.clip(shape). */
    public static rv2 u(Modifier modifier, Shape shape) {
        return ComposedModifier.of(ClipKt.clip(modifier, shape));
    }

    /** The add-config drawer's header content. */
    public static final kotlin.jvm.functions.Function2 b = HomeWidgets.drawerHeader;

    /** The activation gate's auto-optimize consent prompt. */
    public static void m(boolean busy, fp1 onAccept, fp1 onDecline, androidx.compose.runtime.Composer composer, int changed) {
        HomeWidgets.consentPrompt(busy, onAccept, onDecline, composer);
    }

    /** BorderStroke(width dp, color). */
    public static xx a(float width, long color) {
        return xx.of(width, color);
    }
}
