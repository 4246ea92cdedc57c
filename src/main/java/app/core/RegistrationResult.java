/*
 * The outcomes a registration attempt can report: success, re-registration, cancellation, or
 * already selected.
 */
package app.core;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
