package app.core;

/** A spaced arrangement's alignment ({@link AlignmentSpec}) under the per-app card's name. */
public final class SpringItem extends AlignmentSpec {
    public SpringItem(int kind) {
        super(kind);
    }
}
