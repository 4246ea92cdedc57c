/*
 * Exposes Compose's LocalContext and LocalView composition locals as static fields; reading one
 * inside a composition yields the Context or View that hosts it.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's LocalContext and LocalView under the screens' names. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<Context> LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
    /**
     * The same object as LOCAL_CONTEXT, so either name reads the same provided value.
     */
    public static final ProvidableCompositionLocal<Context> context = LOCAL_CONTEXT;
    public static final ProvidableCompositionLocal<View> LOCAL_VIEW = AndroidCompositionLocals_androidKt.getLocalView();

    private AndroidLocals() {
    }
}
