package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** What settings changes still ask of the main screen; it clears each flag as it acts on it. */
public final class SettingsChanges {
    /** A setting the running service reads was written: restart it. */
    public static final AtomicBoolean restartPending = new AtomicBoolean();
    /** Subscriptions or proxies changed: reload the server list. */
    public static final AtomicBoolean reloadPending = new AtomicBoolean();
}
