/*
 * Pairs a DensityProvider with a fixed layout direction. Every unit conversion and density query
 * is forwarded unchanged to the wrapped provider, while getLayoutDirection answers from the stored
 * field. layout is the only method with logic of its own: it clamps and range-checks the size
 * before it builds a FixedMeasureOutput.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DensityDelegate2 implements Density2, DensityProvider {
    public final DensityProvider density;
    public final LayoutDirectionEnum layoutDirection;

    public DensityDelegate2(DensityProvider densityProvider, LayoutDirectionEnum layoutDirectionEnum) {
        this.density = densityProvider;
        this.layoutDirection = layoutDirectionEnum;
    }

    @Override // app.core.DensityProvider
    public final long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    @Override // app.core.DensityProvider
    public final long dpSizeToSize(long j) {
        return this.density.dpSizeToSize(j);
    }

    @Override // app.core.DensityProvider
    public final float toPx(float f) {
        return this.density.toPx(f);
    }

    @Override // app.core.DensityProvider
    public final long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override // app.core.DensityProvider
    public final int roundSpToPx(long j) {
        return this.density.roundSpToPx(j);
    }

    @Override // app.core.DensityProvider
    public final float intToDp(int i) {
        return this.density.intToDp(i);
    }

    @Override // app.core.DensityProvider
    public final float spToPx(long j) {
        return this.density.spToPx(j);
    }

    @Override // app.core.DensityProvider
    public final float pxToDp(float f) {
        return this.density.pxToDp(f);
    }

    @Override // app.core.Density2
    public final MeasureOutput layout(int i, int i2, Map map, Function1 function1, Function1 function12) {
        // Negative sizes are clamped to 0 instead of failing, so only an oversized dimension can
        // reach the range error below.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // Masking with ~0xffffff keeps only the bits above the low 24, so any set bit means the
        // value exceeds 16777215. Example: 20000000 is 0x1312D00, which has bit 24 set and fails
        // the check, while 16777215 passes.
        if ((i & ~0xffffff) != 0 || (~0xffffff & i2) != 0) {
            InputKeyboardInfo.throwIllegalArgument("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The map and the first function are handed to the output together with the clamped width
        // and height.
        return new FixedMeasureOutput(i, i2, map, function1);
    }

    @Override // app.core.DensityProvider
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override // app.core.DensityProvider
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override // app.core.Density2
    public final LayoutDirectionEnum getLayoutDirection() {
        // Unlike every other query here, this one is not forwarded: the direction fixed at
        // construction is returned.
        return this.layoutDirection;
    }

    @Override // app.core.DensityProvider
    public final long sizeToDpSize(long j) {
        return this.density.sizeToDpSize(j);
    }

    @Override // app.core.DensityProvider
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override // app.core.DensityProvider
    public final float spToDp(long j) {
        return this.density.spToDp(j);
    }

    @Override // app.core.DensityProvider
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }
}
