/*
 * Holds the current activity in a volatile field and a copy-on-write set of listeners, so both can
 * be read from any thread.
 */
package app.core;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityListenerRegistry {
    public volatile ComponentActivity activity;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
