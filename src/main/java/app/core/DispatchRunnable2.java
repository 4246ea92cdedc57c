/*
 * Runnable that holds an owner, a target, a time and a callback, and passes the last three to one
 * of the owner's two run methods, chosen by kind.
 */
package app.core;

// Runs one of two EventOwner calls, selected by kind.
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final EventOwner owner;
    public final EventTarget target;
    public final long time;
    public final EventCallback callback;

    public DispatchRunnable2(EventOwner owner, EventTarget target, long time, EventCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches runPrimary. Every other value, including negative ones, falls to
        // runSecondary.
        switch (this.kind) {
            case 0:
                this.owner.runPrimary(this.target, this.time, this.callback);
                break;
            default:
                this.owner.runSecondary(this.target, this.time, this.callback);
                break;
        }
    }
}
