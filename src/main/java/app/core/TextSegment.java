package app.core;

/** Plain text; isolated marks a version token wrapped in left-to-right isolates. */
public final class TextSegment extends ParsedSegment {
    public final boolean isolated;

    public TextSegment(String text, boolean isolated) {
        super(text);
        this.isolated = isolated;
    }
}
