/*
 * Dispose handle whose kind picks one of eleven cleanup actions, applied to a target with an
 * argument captured at construction. Most kinds remove the argument from a listener, callback or
 * child collection on the target. Kind 4 stops a worker and shuts down an executor, kind 5 sends a
 * pending item as an event, and the default case counts down a view's attachments. The casts in
 * each branch require target and argument types that match the kind.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function1;

public final class SwitchTask implements DisposeHandle {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object arg = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((EventHub) target).unregister((ChangeListener) arg);
                return;
            case 1:
                ObserverHost header = (ObserverHost) target;
                HostObserver frame = (HostObserver) arg;
                header.observers.remove(frame);
                return;
            case 2:
                ((Emitter) target).listeners.remove(arg);
                return;
            case 3:
                ((EventHub) target).unregister((StatusListener) arg);
                return;
            case 4:
                // The holder may be empty, so a worker is stopped only if one is present. The
                // executor is shut down either way with shutdownNow, which also interrupts tasks
                // that are running.
                WorkerHandle handle = (WorkerHandle) ((ValueHolder) target).value;
                if (handle != null) {
                    handle.worker.stop();
                }
                ((ExecutorService) arg).shutdownNow();
                return;
            case 5:
                StateCell state = (StateCell) target;
                // The pending item is read at dispose time. The event is sent only if a sink
                // exists, but the item is cleared either way, so a second dispose sends nothing.
                PendingItem pending = (PendingItem) state.getValue();
                if (pending != null) {
                    ItemEvent event = new ItemEvent(pending);
                    EventSink sink = (EventSink) arg;
                    if (sink != null) {
                        sink.send(event);
                    }
                    state.setValue(null);
                }
                return;
            case 6:
                CallbackRegistry registry = (CallbackRegistry) target;
                Function1 onBackPressed = (Function1) arg;
                registry.callbacks.remove(onBackPressed);
                return;
            case 7:
                TransitionScope presenter = (TransitionScope) target;
                TransitionScope child = (TransitionScope) arg;
                presenter.children.remove(child);
                return;
            case 8:
                TransitionScope presenter2 = (TransitionScope) target;
                // The entry is read from the holder when dispose runs, not at construction. A null
                // entry means there is nothing to remove.
                SharedEntry entry = (SharedEntry) ((SharedStateHolder) arg).stateHolder.getValue();
                if (entry != null) {
                    SharedState sharedState = entry.state;
                    presenter2.sharedStates.remove(sharedState);
                }
                return;
            case 9:
                TransitionScope presenter3 = (TransitionScope) target;
                SharedState sharedState = (SharedState) arg;
                presenter3.sharedStates.remove(sharedState);
                return;
            default:
                ViewInsetsObserver resetObserver = (ViewInsetsObserver) target;
                View view = (View) arg;
                // The count is shared by every handle on one observer, and the listeners are
                // removed only when it reaches zero. For example, two attachments need two
                // disposals.
                int amount = resetObserver.attachCount - 1;
                resetObserver.attachCount = amount;
                if (amount == 0) {
                    WeakHashMap weakHashMap = ViewCompatState.viewRegistry;
                    // Clears the insets listener and the animation callback, then detaches the
                    // attach-state listener.
                    WindowInsetsHelper.setApplyListener(view, null);
                    InsetsAnimationHelper.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(resetObserver.attachListener);
                }
                return;
        }
    }
}
