package app.core;

/** Which selection handle is dragged: the start, the end, or the single cursor handle of a field. */
public enum Side {
    START,
    END,
    CURSOR
}
