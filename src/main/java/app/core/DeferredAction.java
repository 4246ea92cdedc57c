package app.core;

import android.view.ActionMode;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import com.quietstorm.ng.R;

/**
 * One Disposable covering many cleanup kinds. kind picks both the cast of target and the cleanup,
 * so a target of the wrong type throws ClassCastException.
 */
public final class DeferredAction implements Disposable {
    public final int kind;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                ActivityResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                } else {
                    // Disposing before the launcher exists fails instead of doing nothing.
                    Errors.fail("Launcher has not been initialized");
                }
                break;
            }
            case 6:
                ((ChannelHolder) this.target).channel.close(null);
                break;
            case 8:
                ((SnapshotStateObserver) this.target).stop();
                break;
            default:
                // Kinds 1-5, 7, 9-12 and the default copied Compose onDispose bodies (dialog and popup
                // dismissal, text toolbar action mode, input sessions, nested effects, global-layout
                // listeners, request and registration handles, dispose flags, a tooltip state hide).
                // Nothing of the app builds them.
                throw new UnsupportedOperationException("DeferredAction kind " + this.kind);
        }
    }
}
