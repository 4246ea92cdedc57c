/*
 * Keeps a running int total in a ring-buffer flow. getValue reads the newest buffered element, and
 * addValue emits that element plus the increment. Both hold this object's lock, so a read and an
 * emit cannot interleave.
 */
package app.core;

public final class ConflatedIntCounter extends RingBufferFlow implements ValueHolder {
    @Override
    public final Object getValue() {
        synchronized (this) {
            Object[] values = this.buffer;
            values.getClass();
            // Reduces to replayStart() + bufferSize - 1. Masking by length - 1 wraps the index
            // onto a power-of-two buffer; for example, length 8 and index 10 give slot 2.
            long lastIndex = bufferStart + ((int) (replayStart() + bufferSize - bufferStart)) - 1;
            return Integer.valueOf(((Number) values[((int) lastIndex) & (values.length - 1)]).intValue());
        }
    }

    public final void addValue(int i) {
        synchronized (this) {
            Object[] values = this.buffer;
            values.getClass();
            long lastIndex = bufferStart + ((int) (replayStart() + bufferSize - bufferStart)) - 1;
            emitValue(i + ((Number) values[((int) lastIndex) & (values.length - 1)]).intValue());
        }
    }

    public ConflatedIntCounter(int replay, int capacity, OverflowMode overflowMode) {
        super(replay, capacity, overflowMode);
    }
}
