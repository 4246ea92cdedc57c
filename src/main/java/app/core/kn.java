package app.core;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** Compose's RectangleShape under its short name (C). */
public final class kn {
    private kn() {
    }

    public static final kw1 C = new kw1(RectangleShapeKt.getRectangleShape());
}
