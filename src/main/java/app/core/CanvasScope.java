package app.core;

/** A drawing pass: the node's own content, dp to px, its canvas size, and lines. */
public abstract class CanvasScope {
    public final DrawContext context;

    protected CanvasScope(DrawContext context) {
        this.context = context;
    }

    public abstract void drawContent();

    public abstract float toPx(float dp);

    /** A line from start to end (packed x, y) of the given width and alpha. */
    public abstract void drawLine(PaintBrush brush, long start, long end, float width, float alpha);

    /** The canvas being drawn on. */
    public interface DrawContext {
        /** The packed size (width high, height low, as float bits). */
        long size();
    }

    /** The packed size of the canvas. */
    public long getSize() {
        return context.size();
    }

    /** drawPath with a brush; mask 48 leaves the colour filter and blend mode at their defaults. */
    public static void drawPathWithBrush(DrawingScope scope, ShapePath path, GradientBrush brush, float alpha, StrokeStyle style, int mask) {
        scope.drawPath(path, brush, alpha, style);
    }

    /** drawPath in one colour; mask 52 also leaves the alpha at its default. */
    public static void drawPathWithColor(DrawingScope scope, ShapePath path, long color, StrokeStyle style, int mask) {
        scope.drawPath(path, color, style);
    }
}
