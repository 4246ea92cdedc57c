/*
 * Bundles a capture session with its frame processor and capture processor as one immutable value.
 * Equality compares the session through AppUtils.objectsEqual and the two processors by reference,
 * and the hash folds all three together with a multiplier of 31.
 */
package app.core;

/**
 * Immutable holder for a configured camera capture session, its processor
 * and the capture sequence processor.
 */
public final class CameraSessionConfig {
    public final CameraSurface session;
    public final FrameProcessor processor;
    public final CaptureProcessor captureProcessor;

    public CameraSessionConfig(CameraSurface session, FrameProcessor processor, CaptureProcessor captureProcessor) {
        // Calling getClass dereferences session, so a null session throws a NullPointerException
        // here, at construction time.
        session.getClass();
        this.session = session;
        this.processor = processor;
        this.captureProcessor = captureProcessor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraSessionConfig)) return false;
        CameraSessionConfig that = (CameraSessionConfig) o;
        return AppUtils.objectsEqual(session, that.session)
                && processor == that.processor
                && captureProcessor == that.captureProcessor;
    }

    @Override
    public final int hashCode() {
        return (session.hashCode() * 31 + processor.hashCode()) * 31
                + captureProcessor.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfiguredCameraCaptureSession(session=" + session
                + ", processor=" + processor
                + ", captureSequenceProcessor=" + captureProcessor + ")";
    }
}
