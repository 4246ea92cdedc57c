package app.core;

/** One piece of a notice paragraph's text: plain text or a link. */
public abstract class ParsedSegment {
    public final String text;

    protected ParsedSegment(String text) {
        this.text = text;
    }
}
