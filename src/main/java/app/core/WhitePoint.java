/*
 * Holds a white point as xy chromaticity coordinates and converts it to XYZ with Y fixed at 1,
 * using value equality on both floats.
 */
package app.core;

public final class WhitePoint {
    public final float chromaX;
    public final float chromaY;

    public WhitePoint(float f, float f2) {
        this.chromaX = f;
        this.chromaY = f2;
    }

    public final float[] toXyz() {
        float f = this.chromaX;
        float f2 = this.chromaY;
        // X = x/y and Z = (1-x-y)/y. Example: x=0.3127 and y=0.3290 give about [0.9505, 1,
        // 1.0891]. A y of 0 yields infinite or NaN components, because float division does not
        // throw.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint other = (WhitePoint) obj;
        // Float.compare keeps NaN equal to itself and keeps equals consistent with Float.hashCode.
        if (Float.compare(this.chromaX, other.chromaX) != 0) {
            return false;
        }
        return Float.compare(this.chromaY, other.chromaY) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.chromaY) + (Float.hashCode(this.chromaX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WhitePoint(x=");
        sb.append(this.chromaX);
        sb.append("");
        sb.append(this.chromaY);
        sb.append(')');
        return sb.toString();
    }
}
