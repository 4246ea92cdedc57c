package app.core;

/** A solid paint colour (ARGB). */
public final class PaintBrush {
    public final int color;

    public PaintBrush(int color) {
        this.color = color;
    }
}
