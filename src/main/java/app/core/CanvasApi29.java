package app.core;

import android.graphics.Canvas;

/** API 29's Canvas.enableZ/disableZ: enable when inOrder is set (AppUtils.insertBarrier). */
public final class CanvasApi29 {
    private CanvasApi29() {
    }

    public static void setBarrier(Canvas canvas, boolean inOrder) {
        if (inOrder) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
