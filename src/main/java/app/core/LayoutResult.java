package app.core;

/** A text field's last layout result. */
public final class LayoutResult {
    public final ParagraphLayout layout;

    public LayoutResult(ParagraphLayout layout) {
        this.layout = layout;
    }
}
