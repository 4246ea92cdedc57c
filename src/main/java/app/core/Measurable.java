/*
 * Keeps a measured size and constraints, each packed into a long. Width and height are the
 * measured size clamped into the constraints, and offset centers the measured content inside that
 * clamped box. Changing the size or the constraints through their setters recomputes these derived
 * fields. Subclasses supply intrinsic height and placement.
 */
package app.core;

public abstract class Measurable {
    public long measuredSize = 0;
    public long constraints = DefaultConstraints.VALUE;
    public int width;
    public int height;
    public long offset = 0;

    public int getHeight() {
        // Height sits in the low 32 bits of measuredSize, and width in the high 32 bits.
        return (int) (this.measuredSize & 4294967295L);
    }

    public int getWidth() {
        return (int) (this.measuredSize >> 32);
    }

    public abstract int maxIntrinsicHeight(ScopeHolder scopeHolder);

    public Object parentData() {
        return null;
    }

    public final void updateMeasuredSize() {
        int measuredWidth = (int) (this.measuredSize >> 32);
        long currentConstraints = this.constraints;
        // Example: a measured width of 120 with constraints 0..100 clamps width to 100, so the x
        // offset is (100-120)/2 = -10.
        this.width = RangeClamp.coerceIn(measuredWidth, ConstraintOps.minWidth(currentConstraints), ConstraintOps.maxWidth(currentConstraints));
        int clampedHeight = RangeClamp.coerceIn((int) (this.measuredSize & 4294967295L), ConstraintOps.minHeight(currentConstraints), ConstraintOps.maxHeight(currentConstraints));
        this.height = clampedHeight;
        int clampedWidth = this.width;
        long size = this.measuredSize;
        // Centering offset packed as x in the high and y in the low 32 bits
        this.offset = ((long) ((clampedWidth - ((int) (size >> 32))) / 2) << 32) | (4294967295L & ((clampedHeight - ((int) (size & 4294967295L))) / 2));
    }

    public void placeAt(long position, float zIndex, SavedState savedState) {
        // The saved state is not passed on; placement happens with no layer block.
        placeInternal(position, zIndex, null);
    }

    public abstract void placeInternal(long position, float zIndex, ValueFunction layerBlock);

    public final void setMeasuredSize(long size) {
        // Skipped when the size is unchanged, so an equal write does not redo the clamping.
        if (!SizeProvider.isEqual(this.measuredSize, size)) {
            this.measuredSize = size;
            updateMeasuredSize();
        }
    }

    public final void setMeasurementConstraints(long newConstraints) {
        // An equal constraint value returns early and leaves width, height and offset as they
        // were.
        if (ConstraintOps.isEqual(this.constraints, newConstraints)) {
            return;
        }
        this.constraints = newConstraints;
        updateMeasuredSize();
    }
}
