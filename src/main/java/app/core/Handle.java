package app.core;

/** A selection: the anchors of its start and end handles. */
public final class Handle {
    public final Object start;
    public final Object end;

    public Handle(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
