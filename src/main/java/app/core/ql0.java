package app.core;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

/** Compose's platform CompositionLocals under their short name: h the density (as {@link bz0}), n the layout direction. */
public final class ql0 {
    private ql0() {
    }

    public static final ProvidableCompositionLocal<bz0> h = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            (Function1<CompositionLocalAccessorScope, bz0>) scope -> new bz0(scope.getCurrentValue(CompositionLocalsKt.getLocalDensity())));

    public static final ProvidableCompositionLocal<LayoutDirection> n = CompositionLocalsKt.getLocalLayoutDirection();
}
