package app.core;

/** Holds a buffer that is also exposed as bufferAlias. */
public final class RingBufferHolder {
    public final MultiRoleAdapter buffer;
    public final MultiRoleAdapter bufferAlias;
    public boolean isClosed;
    public BufferListener listener;

    public RingBufferHolder() {
        MultiRoleAdapter buffer = new MultiRoleAdapter(11);
        this.buffer = buffer;
        // Both fields point at one instance, so a change made through either is visible through
        // the other.
        this.bufferAlias = buffer;
    }
}
