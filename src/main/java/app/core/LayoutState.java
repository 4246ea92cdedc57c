package app.core;

/** A text field's layout state as its node reads it from the composition. */
public final class LayoutState {
    public LayoutResult result;
}
