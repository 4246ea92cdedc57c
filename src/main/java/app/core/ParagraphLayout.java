package app.core;

/** A laid-out paragraph: its lines, each line's left and right, and each offset's x. */
public final class ParagraphLayout {
    public final LineTable lines;
    public final float[] lefts;
    public final float[] rights;
    public final float[] offsetX;

    public ParagraphLayout(LineTable lines, float[] lefts, float[] rights, float[] offsetX) {
        this.lines = lines;
        this.lefts = lefts;
        this.rights = rights;
        this.offsetX = offsetX;
    }

    public float lineLeft(int line) {
        return lefts[line];
    }

    public float lineRight(int line) {
        return rights[line];
    }

    /** The cursor's rectangle before offset: zero wide, as tall as its line. */
    public Bounds cursorRect(int offset) {
        int line = lines.lineForOffset(offset);
        float x = offsetX[Math.min(Math.max(offset, 0), offsetX.length - 1)];
        return new Bounds(x, lines.lineTop(line), x, lines.lineBottom(line));
    }
}
