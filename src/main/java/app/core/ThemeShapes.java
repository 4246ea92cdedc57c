package app.core;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;

/** material3's ShapesKt under the callers' name. */
public final class ThemeShapes {
    private ThemeShapes() {
    }

    /** The theme's shape for a shape role (ShapeKeyTokens.value). */
    public static le4 a(ne4 role, Composer composer) {
        return new WrappedShape(ShapesKt.getValue(role.token, composer, 0));
    }
}
