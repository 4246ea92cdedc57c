package app.core;

/** Which side a range end keeps when it falls inside a replaced span. */
public enum TextDecoration {
    UPSTREAM,
    DOWNSTREAM
}
