/*
 * Adapts a CancellableCallback to ValueSupplier: invoke forwards to onComplete or onCancel
 * depending on the mode fixed at construction, and returns Unit.INSTANCE either way.
 */
package app.core;

import kotlin.Unit;

// Mode 0 completes the callback; any other mode cancels it.
public final class CallbackAdapter implements ValueSupplier {
    public final int mode;
    public final CancellableCallback callback;

    /**
     * The argument order is callback first, then mode, the reverse of the field order.
     */
    public CallbackAdapter(CancellableCallback cancellableCallback, int i) {
        this.mode = i;
        this.callback = cancellableCallback;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        CancellableCallback cancellableCallback = this.callback;
        switch (i) {
            case 0:
                cancellableCallback.onComplete();
                return Unit.INSTANCE;
            default:
                cancellableCallback.onCancel();
                return Unit.INSTANCE;
        }
    }
}
