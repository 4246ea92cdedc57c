package app.core;

import java.util.Arrays;

/**
 * A set of values laid out for group scans: slot i is full when byte i of control (8 per word) is
 * below 0x80; 0x80 marks an empty slot. Capacity is 8 * (control.length - 1) - 1.
 */
public final class PendingSet {
    private static final long EMPTY_WORD = 0x8080808080808080L;

    public Object[] slots = new Object[7];
    public long[] control = {EMPTY_WORD, EMPTY_WORD};

    private int controlByte(int index) {
        return (int) (control[index >> 3] >>> ((index & 7) * 8)) & 0xff;
    }

    private void setControlByte(int index, long value) {
        int shift = (index & 7) * 8;
        control[index >> 3] = control[index >> 3] & ~(0xffL << shift) | value << shift;
    }

    public boolean contains(Object value) {
        for (int i = 0; i < slots.length; i++) {
            if (controlByte(i) < 0x80 && Preconditions.areEqual(slots[i], value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the value once; the set grows when every slot is full. */
    public void add(Object value) {
        if (contains(value)) {
            return;
        }
        for (int i = 0; i < slots.length; i++) {
            if (controlByte(i) >= 0x80) {
                slots[i] = value;
                setControlByte(i, 0L);
                return;
            }
        }
        Object[] old = slots;
        int groups = (control.length - 1) * 2;
        slots = new Object[groups * 8 - 1];
        control = new long[groups + 1];
        Arrays.fill(control, EMPTY_WORD);
        for (Object element : old) {
            add(element);
        }
        add(value);
    }

    public boolean isEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (controlByte(i) < 0x80) {
                return false;
            }
        }
        return true;
    }

    /** Empties the set, keeping its capacity. */
    public void reset() {
        Arrays.fill(slots, null);
        Arrays.fill(control, EMPTY_WORD);
    }
}
