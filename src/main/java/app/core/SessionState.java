package app.core;

/**
 * Two session states, IDLE and ACTIVE, with ordinals 0 and 1.
 */
public enum SessionState {
    IDLE,
    ACTIVE;

    private SessionState() {
    }
}
