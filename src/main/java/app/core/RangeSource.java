package app.core;

/** Where a stored CDN range came from. */
public enum RangeSource {
    DISCOVERED,
    MANUAL,
    FETCHED
}
