package app.core;

/** {@link SpacedArrangement} under its short name. */
public final class tm extends SpacedArrangement {
    public tm(float space, boolean rtlMirror, pm alignment) {
        super(space, rtlMirror, alignment);
    }
}
