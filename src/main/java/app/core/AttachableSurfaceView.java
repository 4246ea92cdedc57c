package app.core;

import android.content.Context;
import android.view.SurfaceView;

public final class AttachableSurfaceView extends SurfaceView {
    public SurfaceHolderCallback attachedCallback;

    public AttachableSurfaceView(Context context) {
        super(context);
    }

    public final SurfaceHolderCallback getAttachedState() {
        return this.attachedCallback;
    }

    /**
     * The previous callback is removed from the holder whenever a different state is set; a non-null state
     * is always added.
     */
    public final void setAttachedState(SurfaceHolderCallback attachableState) {
        if (this.attachedCallback != null) {
            if (attachableState != this.attachedCallback) {
                getHolder().removeCallback(this.attachedCallback);
            }
        }
        if (attachableState != null) {
            getHolder().addCallback(attachableState);
        }
        this.attachedCallback = attachableState;
    }
}
