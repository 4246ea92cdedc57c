/*
 * Forwards to Compose's colour, dialog and composition-local functions, passing arguments through
 * apart from the casts and conversion they need.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's Color(...) makers, Dialog and CompositionLocalProvider under the notice cards' names. */
public final class UiCore {
    private UiCore() {
    }

    /** Color(argb: Int). */
    public static long colorFromInt(int argb) {
        // Returns the packed Color: the 32-bit ARGB shifted into the high half, so 0xFFFF0000
        // (opaque red) becomes 0xFFFF000000000000.
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long). */
    public static long colorFromLong(long argb) {
        // Only the low 32 bits of argb are read as the ARGB value; any higher bits are dropped.
        return ColorKt.Color(argb);
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void showDialog(Function onDismiss, DialogProps props, Function2 content, Composer composer, int changed,
            int defaults) {
        // onDismiss must be a Function0 or the cast fails; props is converted with toProperties
        // before the call.
        AndroidDialog_androidKt.Dialog((Function0) onDismiss, props.toProperties(), content, composer, changed, defaults);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
