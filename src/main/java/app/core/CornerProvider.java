package app.core;

/** A corner-size provider of a shape spec; the kind only tells its users apart. */
public final class CornerProvider {
    public final int kind;

    public CornerProvider(int kind) {
        this.kind = kind;
    }
}
