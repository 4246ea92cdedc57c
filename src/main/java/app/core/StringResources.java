/*
 * Looks up a string resource by id during composition, so getString must be called with the
 * current composer.
 */
package app.core;

import androidx.compose.ui.res.StringResources_androidKt;

/** Compose's stringResource(id) under the screens' name. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(int id, androidx.compose.runtime.Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
