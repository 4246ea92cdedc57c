/*
 * Immutable value holding a source rotation, a horizontal-mirror flag and the four crop-rectangle
 * edges, with equality, hashing and a readable form over all six. toString always prints
 * isSourceMirroredVertically=false, and hashCode folds a constant false into the matching place,
 * as no field backs it.
 */
package app.core;

public final class TransformationInfo {
    public final int sourceRotation;
    public final boolean isSourceMirroredHorizontally;
    public final float cropRectLeft;
    public final float cropRectTop;
    public final float cropRectRight;
    public final float cropRectBottom;

    /**
     * Takes the four crop edges first, then rotation and mirror flag, unlike the field order.
     */
    public TransformationInfo(float f, float f2, float f3, float f4, int i, boolean z) {
        this.sourceRotation = i;
        this.isSourceMirroredHorizontally = z;
        this.cropRectLeft = f;
        this.cropRectTop = f2;
        this.cropRectRight = f3;
        this.cropRectBottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        // All six fields must match; edges are compared with == and no tolerance, so 0.1f and
        // 0.10001f differ.
        return this == obj || ((obj instanceof TransformationInfo) && this.sourceRotation == ((TransformationInfo) obj).sourceRotation && this.isSourceMirroredHorizontally == ((TransformationInfo) obj).isSourceMirroredHorizontally && this.cropRectLeft == ((TransformationInfo) obj).cropRectLeft && this.cropRectTop == ((TransformationInfo) obj).cropRectTop && this.cropRectRight == ((TransformationInfo) obj).cropRectRight && this.cropRectBottom == ((TransformationInfo) obj).cropRectBottom);
    }

    @Override
    public final int hashCode() {
        // Seeds with sourceRotation times 31, folds in the mirror flag, the constant false, then
        // left, top and right, and adds bottom's bits last.
        return Float.floatToIntBits(this.cropRectBottom) + HashCombiner.combineFloat(this.cropRectRight, HashCombiner.combineFloat(this.cropRectTop, HashCombiner.combineFloat(this.cropRectLeft, ProfileTextUtil.hashCombineBoolean(ProfileTextUtil.hashCombineBoolean(this.sourceRotation * 31, 31, this.isSourceMirroredHorizontally), 31, false), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransformationInfo(sourceRotation=");
        sb.append(this.sourceRotation);
        sb.append(", isSourceMirroredHorizontally=");
        sb.append(this.isSourceMirroredHorizontally);
        sb.append(", isSourceMirroredVertically=false, cropRectLeft=");
        sb.append(this.cropRectLeft);
        sb.append(", cropRectTop=");
        sb.append(this.cropRectTop);
        sb.append(", cropRectRight=");
        sb.append(this.cropRectRight);
        sb.append(", cropRectBottom=");
        return HashCombiner.appendAndClose(sb, this.cropRectBottom, ')');
    }
}
