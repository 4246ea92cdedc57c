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
            case 1: {
                DialogWrapper dialog = (DialogWrapper) this.target;
                dialog.dismiss();
                // The dismissal callback runs only after the dialog is dismissed.
                dialog.onDismissed.invoke();
                break;
            }
            case 2: {
                PopupWindowView popup = (PopupWindowView) this.target;
                popup.disposeComposition();
                // The lifecycle-owner tag is cleared before the view is removed from the window
                // manager.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                break;
            }
            case 3: {
                ActionModeHost host = (ActionModeHost) this.target;
                ToolbarCallback callback = host.toolbarCallback;
                // The destroy callback and reset run before the action mode finishes. Clearing
                // actionMode makes a repeated dispose finish nothing.
                Action onDestroy = callback.onDestroy;
                if (onDestroy != null) {
                    onDestroy.invoke();
                }
                callback.reset();
                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                host.actionMode = null;
                break;
            }
            case 4: {
                Session session = (Session) ((SessionHolder) this.target).current.getValue();
                if (session != null) {
                    session.close();
                }
                break;
            }
            case 5: {
                LayoutProvider provider = (LayoutProvider) this.target;
                InputNode node = provider.state.node;
                if (node != null) {
                    CancellableTask job = node.job;
                    if (job != null) {
                        job.cancel(null);
                        // The job is cleared after cancelling so it is not cancelled twice.
                        node.job = null;
                    }
                }
                provider.session = null;
                break;
            }
            case 6:
                ((ChannelHolder) this.target).channel.close(null);
                break;
            case 7:
                ((EffectHolder) this.target).inner.dispose();
                break;
            case 8:
                ((SnapshotStateObserver) this.target).stop();
                break;
            case 9: {
                LayoutListener listener = (LayoutListener) this.target;
                View view = listener.view;
                // The global-layout listener is removed only while registered. The attach listener
                // is always removed.
                if (listener.listening) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener.listening = false;
                }
                view.removeOnAttachStateChangeListener(listener);
                break;
            }
            case 10:
                ((RequestHolder) this.target).pending = null;
                break;
            case 11: {
                Registration registration = (Registration) this.target;
                Handle handle = registration.handle;
                if (handle != null) {
                    handle.active = false;
                }
                registration.handle = null;
                break;
            }
            case 12:
                ((DisposeTracker) this.target).disposed = true;
                break;
            // Every unlisted kind is treated as a ToggleState.
            default: {
                ToggleState state = (ToggleState) this.target;
                state.hide();
                state.visible.setValue(Boolean.FALSE);
                break;
            }
        }
    }
}
