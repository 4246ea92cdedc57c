/*
 * Immutable value that describes a requested surface by width, height, an implementation mode and
 * a request id string, with value equality, hashing and a readable text form.
 */
package app.core;

public final class ViewfinderSurfaceRequest {

    public final int width;
    public final int height;
    public final Object implementationMode;
    public final String requestId;

    public ViewfinderSurfaceRequest(int width, int height, Object implementationMode, String requestId) {
        this.width = width;
        this.height = height;
        this.implementationMode = implementationMode;
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewfinderSurfaceRequest) {
                ViewfinderSurfaceRequest other = (ViewfinderSurfaceRequest) obj;
                // implementationMode is compared by reference, while requestId is compared with
                // equals. requestId is dereferenced here and in hashCode, so these methods expect
                // it to be non-null.
                if (this.width == other.width && this.height == other.height && this.implementationMode == other.implementationMode && this.requestId.equals(other.requestId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 31 times the width hash, folds in the height, adds the mode hash (0
        // when the mode is null), multiplies by 31 and adds the requestId hash.
        int c = ProfileTextUtil.hashCombineInts(this.height, Integer.hashCode(this.width) * 31, 31);
        Object implementationMode = this.implementationMode;
        return this.requestId.hashCode() + ((c + (implementationMode != null ? implementationMode.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewfinderSurfaceRequest(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", implementationMode=");
        sb.append(this.implementationMode);
        sb.append(", requestId=");
        // appendStringAndChar finishes the text with the requestId and the closing parenthesis.
        return ProfileTextUtil.appendStringAndChar(sb, this.requestId, ')');
    }
}
