/*
 * Immutable value object holding a camera input's size, crop rectangle, session control, rotation
 * in degrees and mirroring flag. The constructor rejects a null inputSize and stores the other
 * four values as given. equals and hashCode both cover all five fields, with the session control
 * compared in a null-tolerant way, so two instances built from equal arguments are interchangeable
 * as map keys.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

public final class CameraInputInfo {

    public final Size inputSize;
    public final Rect inputCropRect;
    public final CameraSessionControl cameraInternal;
    public final int rotationDegrees;
    public final boolean mirroring;

    /**
     * Only inputSize is checked: Checks.reportNull gets the message first, then throw null raises
     * a NullPointerException, so no instance exists with a null size.
     */
    public CameraInputInfo(Size inputSize, Rect inputCropRect, CameraSessionControl cameraInternal, int rotationDegrees, boolean mirroring) {
        if (inputSize == null) {
            Checks.reportNull("Null inputSize");
            throw null;
        }
        this.inputSize = inputSize;
        this.inputCropRect = inputCropRect;
        this.cameraInternal = cameraInternal;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraInputInfo) {
            CameraInputInfo other = (CameraInputInfo) o;
            // Size and crop rect are compared first and the camera only when both match; any
            // mismatch along the chain ends at the return false below.
            if (this.inputSize.equals(other.inputSize) && this.inputCropRect.equals(other.inputCropRect)) {
                CameraSessionControl otherCamera = other.cameraInternal;
                CameraSessionControl thisCamera = this.cameraInternal;
                if (thisCamera == null ? otherCamera == null : thisCamera.equals(otherCamera)) {
                    if (this.rotationDegrees == other.rotationDegrees && this.mirroring == other.mirroring) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.inputCropRect.hashCode();
        CameraSessionControl camera = this.cameraInternal;
        // Each field is folded in with XOR and a multiply by 1000003: a null camera adds 0, and
        // the boolean adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
        return ((((((((this.inputSize.hashCode() ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ (camera == null ? 0 : camera.hashCode())) * 1000003) ^ this.rotationDegrees) * 1000003) ^ (this.mirroring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CameraInputInfo{inputSize=" + this.inputSize + ", inputCropRect=" + this.inputCropRect + ", cameraInternal=" + this.cameraInternal + ", rotationDegrees=" + this.rotationDegrees + ", mirroring=" + this.mirroring + "}";
    }
}
