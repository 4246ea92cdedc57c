/*
 * Static helpers that forward an action-mode start and a search request to a given Window.Callback
 * and return its result unchanged.
 */
package app.core;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

/** Forwards calls to a {@link Window.Callback}. */
public abstract class WindowCallbackHelper {
    public static ActionMode startActionMode(Window.Callback cb, ActionMode.Callback mode, int type) {
        return cb.onWindowStartingActionMode(mode, type);
    }
    public static boolean dispatchSearchRequested(Window.Callback cb, SearchEvent ev) {
        return cb.onSearchRequested(ev);
    }
}
