package app.core;

/** An offset that animates from a starting value back to 0; state gives where it is now. */
public final class OffsetTransform {
    public final Position state;

    public OffsetTransform(Position state) {
        this.state = state;
    }

    /** The offset's current value. */
    public interface Position {
        float current();
    }
}
