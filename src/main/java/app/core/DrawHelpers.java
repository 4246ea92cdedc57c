package app.core;

/** Drawing calls with their defaults. */
public final class DrawHelpers {
    private DrawHelpers() {
    }

    /** defaults marks the arguments left at their defaults; here every given one is used. */
    public static void drawLine(CanvasScope scope, PaintBrush brush, long start, long end, float width, float alpha,
            int defaults) {
        scope.drawLine(brush, start, end, width, alpha);
    }
}
