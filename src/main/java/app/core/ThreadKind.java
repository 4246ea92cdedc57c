package app.core;

/** The kinds of resources an app registers for release. */
public enum ThreadKind {
    THREAD
}
