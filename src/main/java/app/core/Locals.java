package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose's ambient locals (LocalLayoutDirection, LocalDensity) under the notice cards' names. */
public final class Locals {
    public static final ProvidableCompositionLocal layoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal density = CompositionLocalsKt.getLocalDensity();
    /** LocalLayoutDirection under the message box's name. */
    public static final ProvidableCompositionLocal LayoutDirection = layoutDirection;

    private Locals() {
    }
}
