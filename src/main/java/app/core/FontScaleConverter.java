/*
 * Maps between sp and dp with two parallel lookup tables, giving both directions to
 * Interpolation.interpolate with the tables swapped. Instances are compared, hashed and printed by
 * table contents.
 */
package app.core;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleCurve {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSp, float[] toDp) {
        // Both tables must have the same nonzero length; otherwise ArgumentChecks.fail is called
        // and construction does not complete.
        if (fromSp.length != toDp.length || fromSp.length == 0) {
            ArgumentChecks.fail("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are kept as given, not copied, so later writes by the caller change
        // conversions, equality and hash.
        this.fromSpValues = fromSp;
        this.toDpValues = toDp;
    }

    @Override
    public final float spToDp(float sp) {
        return Interpolation.interpolate(sp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float dpToSp(float dp2) {
        return Interpolation.interpolate(dp2, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) o;
        return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Combines the two content hashes with a factor of 31, matching equals, which also
        // compares contents with Arrays.
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String fromSpText = Arrays.toString(this.fromSpValues);
        fromSpText.getClass();
        String toDpText = Arrays.toString(this.toDpValues);
        toDpText.getClass();
        return "FontScaleConverter{fromSpValues=" + fromSpText + ", toDpValues=" + toDpText + "}";
    }
}
