package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Compose's stringResource ({@link g02}) and painterResource under the dialogs' and flags' names. */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    public static String stringResource(int id, Composer composer) {
        return g02.W(id, composer);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
