package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Compose's size modifiers under the names the screens call. */
/** Also the empty Modifier (Modifier.Companion) as {@link #instance}, the scan panels' base modifier. */
public final class ModifierFactory extends ModifierWrapper {
    public static final ModifierFactory instance = new ModifierFactory();
    /** Modifier.fillMaxSize(). */
    public static final ModifierType fillModifier = new ModifierType(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));

    private ModifierFactory() {
        super(Modifier.Companion);
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.fillMaxSize() under ScreenContent's name. */
    public static final ModifierType FILL_MAX_SIZE = fillModifier;

    /** Modifier.height(height.dp). */
    public static Modifier height(Modifier modifier, float height) {
        return app.core.SizeKt.height(modifier, height);
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** The editor cards' names: padding is the height in dp their spacers and buttons take. */
    public static Modifier padding(Modifier modifier, float height) {
        return zf4.e(modifier, height);
    }

    public static Modifier fillFraction(Modifier modifier, float fraction) {
        return zf4.d(modifier, fraction);
    }

    public static Modifier sized(Modifier modifier, float size) {
        return zf4.j(modifier, size);
    }

    public static Modifier width(Modifier modifier, float width) {
        return zf4.n(modifier, width);
    }

    /** A modifier built from a defaults mask alone: every part left at its default, the empty Modifier. */
    public static Modifier weightInt(int mask) {
        return Modifier.Companion;
    }

    /** The content wrapped at its own size, placed by alignment. */
    public static Modifier fillMode(Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return SizeKt.wrapContentSize(modifier, alignment, false);
    }
}
