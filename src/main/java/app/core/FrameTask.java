/*
 * start fetches the PendingResult for a frame source and attaches a ResultListener, wrapped in a
 * ListenerRunnable, on a same-thread executor. toResult returns the listener's frame source, and
 * onStop does nothing.
 */
package app.core;

public final class FrameTask extends FrameTaskBase {
    @Override
    public final FrameSource toResult(Listener viewSizeResolver) {
        return viewSizeResolver.getFrameSource();
    }

    @Override
    public final void start(FrameSource mainTargetFrameClock) {
        PendingResult target = getPendingResult(mainTargetFrameClock);
        ResultListener listener = new ResultListener(26, mainTargetFrameClock);
        SameThreadExecutor directExecutor = SameThreadExecutor.get();
        target.addListener(new ListenerRunnable(0, target, listener), directExecutor);
    }

    @Override
    public final void onStop() {
    }
}
