package app.core;

/** A spaced arrangement's alignment ({@link AlignmentSpec}) under the notice cards' name. */
public final class AlignmentAdjust extends AlignmentSpec {
    public AlignmentAdjust(int kind) {
        super(kind);
    }
}
