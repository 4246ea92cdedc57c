/*
 * Event value wrapping a surface output; two events are equal only when both hold the very same
 * output instance.
 */
package app.core;

public final class SurfaceEvent {
    public final SurfaceOutputHandle surfaceOutput;

    public SurfaceEvent(SurfaceOutputHandle surfaceOutputHandle) {
        this.surfaceOutput = surfaceOutputHandle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceEvent)) {
            return false;
        }
        if (this.surfaceOutput == ((SurfaceEvent) obj).surfaceOutput) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null surfaceOutput; the result mixes its hash with a fixed constant.
        return this.surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The printed event code is always 0.
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
