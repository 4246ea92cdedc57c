/*
 * View of a bo5 list in reverse order: each index i maps to forward index size - 1 - i, and f()
 * hands the forward list back.
 */
package app.core;

public final class ReversedList extends bo5 {

    public final transient bo5 forward;

    public ReversedList(bo5 forward) {
        this.forward = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final bo5 f() {
        return this.forward;
    }

    @Override
    public final Object get(int i) {
        gz1.O(i, size());
        bo5 list = this.forward;
        // With size 5, index 0 reads forward index 4, and index 4 reads forward index 0.
        return list.get((list.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        int lastIndexOf = this.forward.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.forward.indexOf(obj);
        if (indexOf >= 0) {
            return (size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.forward.size();
    }

    @Override
    public final bo5 subList(int i, int i2) {
        gz1.P(i, i2, size());
        // The range [i, i2) maps to the forward range [size - i2, size - i); with size 5,
        // subList(1, 3) takes forward 2 to 4 and then calls f() on it.
        return this.forward.subList(this.forward.size() - i2, this.forward.size() - i).f();
    }
}
