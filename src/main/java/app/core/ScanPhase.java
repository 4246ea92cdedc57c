/*
 * The phases of a scan in declaration order, from ISP selection through discovery and scanning to
 * completion.
 */
package app.core;

public enum ScanPhase {
    ISP_SELECT,
    DISCOVERY,
    SCANNING,
    DONE
}
