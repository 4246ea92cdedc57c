/*
 * Session node that ties itself to a RectHost while started. It claims the host, registers a rect
 * callback for its layout node with the owner's rect manager when the host has a listener, and on
 * stop releases that registration. Registrations that share a node id form a linked chain in the
 * store's map.
 */
package app.core;

public final class ViewRectFragment extends CameraSession {
    public RectRegistration registration;
    public final RectHost host;

    public ViewRectFragment(RectHost rectHost) {
        this.host = rectHost;
    }

    @Override
    public final void onStart() {
        RectHost host = this.host;
        host.fragment = this;
        // Without a host listener nothing is registered here; registerRect is public and can be
        // called later.
        if (host.listener != null) {
            registerRect();
        }
    }

    @Override
    public final void onStop() {
        RectHost host = this.host;
        // Cleared only if this fragment still owns the host, so stopping a stale fragment does not
        // detach a newer one.
        if (host.fragment == this) {
            host.fragment = null;
        }
        RectRegistration registration = this.registration;
        if (registration != null) {
            registration.release();
        }
        // Nulling stops a second onStop from releasing the same registration twice.
        this.registration = null;
    }

    public final void registerRect() {
        RectCallback callback = new RectCallback(3, this, this.host);
        FocusNode nodeOf = NodeCoordinator.nodeOf(this);
        int i = nodeOf.id;
        RectManager rectManager = ((RectOwner) ViewProvider.of(nodeOf)).getRectManager();
        RectStore rectStore = rectManager.store;
        rectStore.getClass();
        TransformMap transformMap = rectStore.map;
        RectRegistration registration = new RectRegistration(rectStore, i, this, callback);
        // Get-then-put: for an id with no entry, this registration becomes the chain head, and
        // otherwise the existing head is kept. For example, with A→B stored for id 7, a new C ends
        // up as A→B→C.
        Object existing = transformMap.get(i);
        if (existing == null) {
            transformMap.put(i, registration);
            existing = registration;
        }
        RectRegistration last = (RectRegistration) existing;
        if (last != registration) {
            // Append the new registration to the end of the chain for this id.
            while (true) {
                RectRegistration next = last.next;
                if (next == null) {
                    break;
                }
                last = next;
            }
            last.next = registration;
        }
        if (NodeCoordinator.nodeOf(this.owner).rectsEnabled) {
            rectManager.visibility.put(i, true);
        }
        rectManager.dirty = true;
        rectManager.flush();
        // Stored last so that onStop can release it.
        this.registration = registration;
    }
}
