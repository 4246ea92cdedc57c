/*
 * Sweep-gradient brush that produces an Android SweepGradient shader for a given draw size. The
 * center is stored as two float bit patterns packed into a long. An unspecified center, or an
 * infinite coordinate, is resolved against the size when the shader is built. colors and stops are
 * checked against each other and converted to arrays at that point. equals, hashCode and toString
 * treat the three fields as the brush's value.
 */
package app.core;

import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.List;

import app.core.fe4;

public final class SweepGradientShader extends fe4 {
    public final long center;
    public final List colors;
    public final List stops;

    /**
     * stops may be null; equals and hashCode both handle a null list.
     */
    public SweepGradientShader(long j, List list, ArrayList arrayList) {
        this.center = j;
        this.colors = list;
        this.stops = arrayList;
    }

    @Override
    public final Shader b(long size) {
        long j2;
        long j = this.center;
        // An unspecified center falls back to the middle of the given size
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            j2 = FlowBuilders.centerFromSize(size);
        } else {
            // The x bits sit in the high 32 bits and the y bits in the low 32. An infinite
            // coordinate takes the size on that axis, so x = +∞ with a width of 200 becomes 200.
            int i = (int) (j >> 32);
            float intBitsToFloat = Float.intBitsToFloat(Float.intBitsToFloat(i) == Float.POSITIVE_INFINITY
                    ? (int) (size >> 32) : i);
            int i2 = (int) (j & 4294967295L);
            float intBitsToFloat3 = Float.intBitsToFloat(i2) == Float.POSITIVE_INFINITY
                    ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat(i2);
            long x = Float.floatToRawIntBits(intBitsToFloat);
            j2 = (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L) | (x << 32);
        }
        List list = this.colors;
        List stops = this.stops;
        // Stops are checked against the colors before any array is built, so bad lists fail before
        // the shader is created.
        ArrayUtils.checkColorStops(list, stops);
        int colorCount = ArrayUtils.colorCount(list);
        return new SweepGradient(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)),
                ArrayUtils.toColorArray(colorCount, list), ArrayUtils.toStopArray(stops, list, colorCount));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SweepGradientShader) {
            SweepGradientShader sweepGradientShader = (SweepGradientShader) obj;
            long j = sweepGradientShader.center;
            // Centers are compared with equalsOffset instead of ==, and stops are compared
            // null-safely.
            if (AnimationValue.equalsOffset(this.center, j) && this.colors.equals(sweepGradientShader.colors) && AppUtils.objectsEqual(this.stops, sweepGradientShader.stops)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Computes (centerHash × 31 + colors hash) × 31, then adds the stops hash, or 0 when stops
        // is null.
        int m = ObjectUtils.combineHashList(Long.hashCode(this.center) * 31, 31, colors);
        List list = this.stops;
        return m + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        String m;
        StringBuilder sb = new StringBuilder("SweepGradient(");
        long j = this.center;
        // An unspecified center is left out of the text, matching the fallback in b.
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            m = "";
        } else {
            m = "center=" + AnimationValue.toDisplayString(j) + ", ";
        }
        sb.append(m);
        sb.append("colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        sb.append(this.stops);
        sb.append(')');
        return sb.toString();
    }
}
