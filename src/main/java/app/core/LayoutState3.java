package app.core;

/** The scroll value a drag last moved to. */
public final class LayoutState3 {
    public float value;
}
