/*
 * Database lifecycle event constants; their ordinals run from ON_CONFIGURE at 0 to ON_OPEN at 4.
 */
package app.core;

public enum DbLifecycleEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
