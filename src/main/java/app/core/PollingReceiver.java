/*
 * A `ReceiverBase` whose `release` reads `registration`, which must be assigned before `release`
 * is called.
 */
package app.core;

public final class PollingReceiver extends ReceiverBase {
    public ValueSupplier registration;

    @Override
    public final void release() {
        registration.getValue2();
    }

    public PollingReceiver(ReceiverHost host) {
        super(host);
    }
}
