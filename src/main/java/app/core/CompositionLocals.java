/*
 * Exposes Compose UI's layout-direction and Android-context composition locals as static fields,
 * fetched once when the class loads.
 */
package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose UI's composition locals under the screens' names. */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal layoutDirection = CompositionLocalsKt.getLocalLayoutDirection();

    /**
     * Reading this local gives the Android Context that the current composition runs in.
     */
    public static final ProvidableCompositionLocal localContext = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    private CompositionLocals() {
    }
}
