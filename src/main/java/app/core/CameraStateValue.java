/*
 * Immutable pairing of a nonzero type code with an optional error. Equality, hashing and toString
 * all use both values.
 */
package app.core;

public final class CameraStateValue {
    public final int type;
    public final CameraError error;

    public CameraStateValue(int i, CameraError cameraError) {
        // A type of 0 is rejected through NullChecks.throwNull, so every constructed instance has
        // a nonzero type.
        if (i == 0) {
            NullChecks.throwNull("Null type");
            throw null;
        }
        this.type = i;
        this.error = cameraError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraStateValue)) {
            return false;
        }
        CameraStateValue cameraState = (CameraStateValue) obj;
        // Types are compared through StateTypes.equalsEnum; errors are compared null-safely, so
        // two null errors count as equal.
        if (!StateTypes.equalsEnum(this.type, cameraState.type)) {
            return false;
        }
        CameraError cameraError = cameraState.error;
        CameraError cameraError2 = this.error;
        return cameraError2 == null ? cameraError == null : cameraError2.equals(cameraError);
    }

    @Override
    public final int hashCode() {
        // Hashes the zero-based type through the 1000003 multiplier, then XORs in the error's
        // hash, which is 0 when the error is null.
        int zeroBased = (StateTypes.toZeroBased(this.type) ^ 1000003) * 1000003;
        CameraError cameraError = this.error;
        return (cameraError == null ? 0 : cameraError.hashCode()) ^ zeroBased;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + StateTypes.describeState(this.type) + ", error=" + this.error + "}";
    }
}
