/*
 * A CaptureControl that does no work. prepare returns the DONE pending state immediately whatever
 * flag is passed, currentSession returns null, and start, attach, updateSession, stop and setFlags
 * have empty bodies.
 */
package app.core;

public final class NoOpController implements CaptureControl {
    @Override // app.core.CaptureControl
    public final PendingState prepare(boolean z) {
        return PendingStates.DONE;
    }

    @Override // app.core.CaptureControl
    public final void start() {
    }

    @Override // app.core.CaptureControl
    public final void attach(AttachTarget target) {
    }

    @Override // app.core.CaptureControl
    public final SessionConfig currentSession() {
        return null;
    }

    @Override // app.core.CaptureControl
    public final void updateSession(SessionConfig sessionConfig) {
    }

    @Override // app.core.CaptureControl
    public final void stop() {
    }

    @Override // app.core.CaptureControl
    public final void setFlags(int i) {
    }
}
