package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps offsets between a text and its transformed form, from the replacements recorded while
 * transforming (each as start, end in the transformed text and the replacement's length).
 */
public final class OffsetMapping {
    public final int kind;
    public final boolean identity;
    private final List<int[]> replacements = new ArrayList<>();

    public OffsetMapping(int kind, boolean identity) {
        this.kind = kind;
        this.identity = identity;
    }

    /** Records that end - start chars at start became newLength chars. */
    public void replace(int start, int end, int newLength) {
        replacements.add(new int[]{start, end, newLength});
    }

    /** An original offset in the transformed text. */
    public int toTransformed(int offset) {
        int shift = 0;
        for (int[] r : replacements) {
            if (r[1] <= offset) {
                shift += r[2] - (r[1] - r[0]);
            }
        }
        return offset + shift;
    }

    /** A transformed offset in the original text. */
    public int mapOffset(int offset) {
        int shift = 0;
        for (int[] r : replacements) {
            if (r[0] + r[2] <= offset) {
                shift += (r[1] - r[0]) - r[2];
            }
        }
        return offset + shift;
    }
}
