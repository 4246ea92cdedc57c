package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.CutCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The server row's action icons (UiHelpers' SINGLE/FIRST/SECOND/THIRD_ACTION_ICON, kinds 25 to
 * 28): no icon the code names exists, so each is one solid placeholder shape (diamond, circle,
 * rounded square, square) in the muted text color.
 */
public final class vj0 implements Function2<Object, Object, Object> {
    public final int kind;

    public vj0(int kind, byte marker) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        xq1 c = (xq1) composer;
        if (((Integer) changed & 3) == 2 && c.E()) {
            c.V();
            return Unit.INSTANCE;
        }
        Shape shape = kind == 25 ? CutCornerShapeKt.CutCornerShape(50)
                : kind == 26 ? RoundedCornerShapeKt.getCircleShape()
                : kind == 27 ? RoundedCornerShapeKt.RoundedCornerShape(25)
                : RectangleShapeKt.getRectangleShape();
        BoxKt.Box(pt0.o(zf4.j(ov2.W, 16.0F), fr3.t, shape), c, 0);
        return Unit.INSTANCE;
    }
}
