/*
 * Read-only window of length elements, starting at offset inside another immutable list and
 * sharing its backing array. Each index is bounds-checked against length, then shifted by offset
 * into the source.
 */
package app.core;

public final class ImmutableSubList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase source;

    public ImmutableSubList(ImmutableListBase source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return this.source.backingArray();
    }

    @Override
    public final int getOffset() {
        // Offsets stack, so the window's start in the shared array is the source's start plus this
        // offset.
        return this.source.getOffset() + this.offset;
    }

    @Override
    public final int getEnd() {
        return this.source.getOffset() + this.offset + this.length;
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        CommonUtil.checkRange(i, i2, this.length);
        int i3 = this.offset;
        // Delegates to the source with shifted bounds; for example, offset 3 and subList(1, 4) ask
        // the source for 4 to 7.
        return this.source.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        CommonUtil.checkIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
