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
}
