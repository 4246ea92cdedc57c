/*
 * Defers one of two callbacks, chosen by kind. Kind 0 treats target as a CaptureCallbackWrapper
 * and reports a completed capture sequence on session, using sequence id -1 and passing the stored
 * long as the frame-number argument. Any other kind passes session as a FrameRequest, together
 * with the long, to FrameScheduler.onFrame.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCompletedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object session;
    public final long timestamp;

    public CaptureCompletedRunnable(Object target, Object session, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) target;
                wrapper.callback.onCaptureSequenceCompleted((CameraCaptureSession) session, -1, timestamp);
                break;
            }
            default: {
                FrameRequest request = (FrameRequest) session;
                ((FrameScheduler) target).onFrame(request, timestamp);
            }
        }
    }
}
