/*
 * Holds one laid-out text's lines as three parallel arrays, all indexed by line number, and finds
 * which line an offset falls in and that line's top and bottom.
 */
package app.core;

/** A laid-out text's lines: the first offset, top and bottom of each. */
public final class LineTable {
    public final int[] lineStarts;
    public final float[] tops;
    public final float[] bottoms;

    public LineTable(int[] lineStarts, float[] tops, float[] bottoms) {
        this.lineStarts = lineStarts;
        this.tops = tops;
        this.bottoms = bottoms;
    }

    public int lineForOffset(int offset) {
        int line = 0;
        while (line + 1 < lineStarts.length && lineStarts[line + 1] <= offset) {
            line++;
        }
        return line;
    }

    public float lineTop(int line) {
        return tops[line];
    }

    public float lineBottom(int line) {
        return bottoms[line];
    }
}
