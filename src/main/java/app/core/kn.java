package app.core;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose's RectangleShape under its short name (C), and the activation gate's fixed contents
 * ({@link GatePieces}: i_2 the logo, j the badge, n the features card, t the footer).
 */
public final class kn {
    private kn() {
    }

    public static final WrappedShape C = new WrappedShape(RectangleShapeKt.getRectangleShape());
    public static final Function2 i_2 = GatePieces.logo;
    public static final Function2 j = GatePieces.badge;
    public static final Function3 n = GatePieces.features;
    public static final Function3 t = GatePieces.footer;
}
