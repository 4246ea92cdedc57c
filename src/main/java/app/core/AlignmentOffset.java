/*
 * Computes a packed x/y position for content inside a container. An offset read from the supplier
 * is added to the Clock's base point (first for x, second for y), and each axis is placed on its
 * own by RememberHelper.placeAxis.
 */
package app.core;

public final class AlignmentOffset implements PositionProvider {
    public final ValueSupplier supplier;

    public AlignmentOffset(ValueSupplier valueSupplier) {
        this.supplier = valueSupplier;
    }

    @Override
    public long calculatePosition(Clock clock, long containerSize, LayoutDirectionEnum layoutDirectionEnum, long contentSize) {
        // The supplier's value must be a SizeUtils: its high 32 bits are the x offset and its low
        // 32 bits the y offset, the same layout as containerSize and contentSize.
        long packedSize = ((SizeUtils) this.supplier.getValue()).packedValue;
        // Only the horizontal axis depends on layout direction; the vertical call below always
        // passes true.
        int x = RememberHelper.placeAxis(clock.first + ((int) (packedSize >> 32)), (int) (contentSize >> 32), (int) (containerSize >> 32), layoutDirectionEnum == LayoutDirectionEnum.Ltr);
        int top = clock.second;
        // Pack x into the high 32 bits and y into the low 32 bits.
        return (((long) RememberHelper.placeAxis(top + ((int) (packedSize & 4294967295L)), (int) (contentSize & 4294967295L), (int) (containerSize & 4294967295L), true)) & 4294967295L) | (((long) x) << 32);
    }
}
