package app.core;

/** Holds a text field's current layout and the text it was laid out from (in source.value). */
public final class LayoutHolder {
    public final ValueHolder source = new ValueHolder();
    public LayoutSnapshot current;

    public LayoutSnapshot layout() {
        return current;
    }
}
