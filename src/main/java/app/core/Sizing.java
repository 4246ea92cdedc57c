package app.core;

import androidx.compose.ui.Modifier;

/** Compose's size modifiers ({@link zf4}) under the flag and card layouts' names; sizes in dp. */
public final class Sizing {
    /** Modifier.fillMaxSize(). */
    public static final bg1 FILL_MAX_SIZE = zf4.c;

    private Sizing() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return zf4.j(modifier, size);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return zf4.d(modifier, fraction);
    }

    public static Modifier height(Modifier modifier, float height) {
        return zf4.e(modifier, height);
    }
}
