/*
 * Three named check modes; the enum carries no data or behaviour of its own.
 */
package app.core;

public enum CheckMode {
    ALL,
    CDN,
    STANDARD
}
