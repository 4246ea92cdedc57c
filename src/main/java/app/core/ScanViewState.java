package app.core;

/**
 * The scan indicator's states, in ScanAnimationDrawer's ordinal order: 0 the filled face, 1 and 2
 * the pulsing rings, 3 the ring with four dots. IDLE and SCANNING are named by the drawer; the
 * other two names are a guess.
 */
public enum ScanViewState {
    IDLE,
    PREPARING,
    SCANNING,
    DONE
}
