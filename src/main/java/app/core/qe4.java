package app.core;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;

/** material3's ShapesKt under its short name. */
public final class qe4 {
    private qe4() {
    }

    /** The theme's shape for a shape role (ShapeKeyTokens.value). */
    public static le4 a(ne4 role, Composer composer) {
        return new kw1(ShapesKt.getValue(role.token, composer, 0));
    }
}
