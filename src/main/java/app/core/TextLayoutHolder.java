package app.core;

/** Holds a text field's latest layout; null before the first layout. */
public final class TextLayoutHolder {
    public LayoutResult layout;

    public LayoutResult getLayout() {
        return layout;
    }
}
