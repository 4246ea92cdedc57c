package app.core;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function1;

/** material3's TypographyKt under its short name (Java: LocalTypography is internal to Kotlin callers). */
public final class y75 {
    private y75() {
    }

    /** The theme's typography, read as {@link w75} (material3's LocalTypography underneath). */
    public static final ProvidableCompositionLocal<w75> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            (Function1<CompositionLocalAccessorScope, w75>) scope -> new w75(scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
