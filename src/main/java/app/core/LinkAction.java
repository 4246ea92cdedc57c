package app.core;

/** A button a notice offers for one of its links: highlighted for the official channel. */
public final class LinkAction {
    public final boolean highlighted;
    public final String title;
    public final String label;
    public final String url;

    public LinkAction(boolean highlighted, String title, String label, String url) {
        this.highlighted = highlighted;
        this.title = title;
        this.label = label;
        this.url = url;
    }
}
