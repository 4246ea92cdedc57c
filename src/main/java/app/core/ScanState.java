/*
 * Three scan outcomes: still scanning, success (GOOD), or failure.
 */
package app.core;

public enum ScanState {
    SCANNING,
    GOOD,
    FAIL
}
