/*
 * Forwards density and font scale to its owning LayoutHost and remembers the size and length of
 * the owner's first measured layout. It also keeps the owner's sparse table of float style values
 * up to date. Both measure and updateStyle read and write state held by the owner rather than by
 * this delegate.
 */
package app.core;

import java.util.Arrays;

public final class DensityDelegate implements DensityProvider {
    public long cachedLength;
    /**
     * Holds the sentinel until measure first runs; after that it keeps the first measured size,
     * converted by SizeConversions.toSize.
     */
    public long cachedSize;
    /**
     * Set on every measure call and never cleared here.
     */
    public boolean dirty;
    public final LayoutHost owner;

    public DensityDelegate(LayoutHost layoutHost) {
        this.owner = layoutHost;
        // Sentinel for "not measured yet".
        this.cachedSize = 9223372034707292159L;
        this.cachedLength = 0L;
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.owner.getFontScale();
    }

    public final MeasuredLayout measure() {
        this.dirty = true;
        LayoutHost layoutHost = this.owner;
        MeasuredLayout measuredLayout = layoutHost.getMeasuredLayout();
        // The cache is filled only on the first call: once cachedSize leaves the sentinel, later
        // measurements replace neither cachedSize nor cachedLength.
        if (SizeUtils.sameSize(this.cachedSize, 9223372034707292159L)) {
            this.cachedSize = SizeConversions.toSize(measuredLayout.measuredSize(0L));
            this.cachedLength = measuredLayout.measuredLength();
        }
        // The owner's measure pass is invalidated on every call, whether or not the cache was
        // filled.
        layoutHost.getLayoutDelegate().measurePass.invalidate();
        return measuredLayout;
    }

    public final void updateStyle(StyleKey parameterKey, float f) {
        SparseStyleArray sparseStyleArray = this.owner.styleValues;
        // The table is created lazily on the owner the first time any style value is set.
        if (sparseStyleArray == null) {
            sparseStyleArray = new SparseStyleArray();
            this.owner.styleValues = sparseStyleArray;
        }
        // Keys are found by a linear search over the key array; a negative index means the key is
        // new and is appended at position size.
        int index = ArrayCopy.indexOf((StyleKey[]) sparseStyleArray.keys, parameterKey);
        if (index < 0) {
            int count = sparseStyleArray.size;
            StyleKey[] keys = (StyleKey[]) sparseStyleArray.keys;
            // When full, all three parallel arrays grow together to twice the count, so index i
            // stays aligned across keys, values and states. For example, 4 entries in capacity 4
            // grow to capacity 8.
            if (count == keys.length) {
                int newCapacity = count * 2;
                sparseStyleArray.keys = (StyleKey[]) Arrays.copyOf(keys, newCapacity);
                sparseStyleArray.values = Arrays.copyOf((float[]) sparseStyleArray.values, newCapacity);
                sparseStyleArray.states = Arrays.copyOf((byte[]) sparseStyleArray.states, newCapacity);
            }
            ((StyleKey[]) sparseStyleArray.keys)[count] = parameterKey;
            // State 3 marks a newly added entry, 1 a changed one.
            ((byte[]) sparseStyleArray.states)[count] = (byte) 3;
            ((float[]) sparseStyleArray.values)[count] = f;
            sparseStyleArray.size++;
            return;
        }
        // Values are compared with ==, so a NaN is never equal and is always stored and marked 1.
        // An equal value only turns state 2 back to 0 and leaves any other state as it is.
        if (((float[]) sparseStyleArray.values)[index] == f) {
            if (((byte[]) sparseStyleArray.states)[index] == 2) {
                ((byte[]) sparseStyleArray.states)[index] = 0;
            }
        } else {
            ((float[]) sparseStyleArray.values)[index] = f;
            ((byte[]) sparseStyleArray.states)[index] = 1;
        }
    }
}
