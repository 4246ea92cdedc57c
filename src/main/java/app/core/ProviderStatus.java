package app.core;

/**
 * Rating of one scanned address: still scanning, good, usable (MID), or failed. Results sort in
 * this order (SortOrder kind 8).
 */
public enum ProviderStatus {
    SCANNING,
    GOOD,
    MID,
    FAIL
}
