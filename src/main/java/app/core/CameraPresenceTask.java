/*
 * Runnable that does one of three things to a CameraPresence, chosen by kind. Kind 0 reads the
 * first element of cameraIds as a Collection. Kind 1 registers every id in cameraIds. Any other
 * kind cancels the pending future and calls setState while holding the owner's lock.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;

public final class CameraPresenceTask implements Runnable {
    public final int kind;

    public final CameraPresence owner;

    /**
     * Builds a kind 0 task for the given owner.
     */
    public CameraPresenceTask(CameraPresence owner, CameraPresenceListener listener) {
        this.kind = 0;
        this.owner = owner;
    }

    public CameraPresenceTask(CameraPresence e, int kind) {
        this.kind = kind;
        this.owner = e;
    }

    public final void run() {
        int kind = this.kind;
        CameraPresence owner = this.owner;
        switch (kind) {
            case 0:
                Collection first = (Collection) ListUtils.firstOrNull(owner.cameraIds);
                if (first != null) {
                    first.isEmpty();
                }
                break;
            case 1: {
                Iterator iterator = owner.cameraIds.iterator();
                while (iterator.hasNext()) {
                    // Each element is cast to CameraIdEntry. A different element type throws
                    // ClassCastException mid-loop, and ids registered before it stay registered.
                    owner.register(((CameraIdEntry) iterator.next()).getId());
                }
                break;
            }
            default:
                // Cancel any scheduled work before publishing the new state.
                synchronized (owner.lock) {
                    Future future = owner.pendingFuture;
                    if (future != null) {
                        // cancel(false) does not interrupt work that is already running; it only
                        // stops work that has not started.
                        future.cancel(false);
                    }
                    CommonUtils.trace("CameraPresencePrvdr");
                    // setState runs while owner.lock is still held, so no other holder of that
                    // lock runs between the cancel and the new state.
                    owner.setState(3, owner.cameraIds);
                }
                break;
        }
    }
}
