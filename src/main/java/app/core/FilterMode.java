package app.core;

/** Which messages a list shows: all of them or only the unread ones. */
public enum FilterMode {
    ALL,
    UNREAD
}
