/*
 * Immutable value that holds a fling's initial velocity, distance and duration, with value-based
 * equality and hashing.
 */
package app.core;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float f, float f2, long j) {
        this.initialVelocity = f;
        this.distance = f2;
        this.duration = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo other = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and keeps 0.0f apart from -0.0f, which
        // matches Float.hashCode and keeps equals consistent with hashCode.
        if (Float.compare(this.initialVelocity, other.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, other.distance) != 0) {
            return false;
        }
        return this.duration == other.duration;
    }

    public final int hashCode() {
        // The hash starts from 31 times the velocity hash and folds in the distance through
        // hashCombineFloat. The hash of the duration is then added.
        int hashCombineFloat = FloatUtils.hashCombineFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
        long j = this.duration;
        int i = Long.hashCode(j);
        return i + hashCombineFloat;
    }

    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
