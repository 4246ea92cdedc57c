package app.core;

/**
 * The check-update screen's owner, as the check-update rows (ContentLambda2 kind 1) call it: the
 * pre-release switch and the check button.
 */
public interface Host {
    /** Whether the check also looks at pre-releases. */
    void setPreRelease(boolean preRelease);

    /** Starts an update check. */
    void checkForUpdate();
}
