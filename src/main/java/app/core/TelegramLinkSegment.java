package app.core;

/** A link in a notice: its shown text (isolated), the URL it opens and its kind. */
public final class TelegramLinkSegment extends ParsedSegment {
    public final String url;
    public final LinkKind kind;

    public TelegramLinkSegment(String text, String url, LinkKind kind) {
        super(text);
        this.url = url;
        this.kind = kind;
    }
}
