package app.core;

/** What a text layout is made from: the text model, its style reference, the placeholders, density and font fetcher. */
public final class ContentSource {
    public final Object model;
    public final Object styleRef;
    public final Object placeholders;
    public final Object density;
    public final Object fetcher;

    public ContentSource(Object model, Object styleRef, Object placeholders, Object density, Object fetcher) {
        this.model = model;
        this.styleRef = styleRef;
        this.placeholders = placeholders;
        this.density = density;
        this.fetcher = fetcher;
    }
}
