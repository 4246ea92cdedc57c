package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;

/** The per-app card's frame: a {@link Surfaces#surface} holding a padded column, under the card's name. */
public final class AppHelper {
    private AppHelper() {
    }

    public static void drawCard(Modifier modifier, float cornerRadius, long color, long contentColor, float tonalElevation,
            float shadowElevation, int padding, Shape shape, BorderStroke border, Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, cornerRadius, color, contentColor, tonalElevation, shadowElevation, padding, shape, border, content,
                composer, changed, defaults);
    }
}
