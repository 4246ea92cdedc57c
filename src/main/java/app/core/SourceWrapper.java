package app.core;

/** A content source handed to the layout that is made from it. */
public final class SourceWrapper {
    public final ContentSource source;

    public SourceWrapper(ContentSource source) {
        this.source = source;
    }
}
