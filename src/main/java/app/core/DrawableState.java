/*
 * A load result that pairs a drawable with a boolean flag and its ImageSource key, with its own
 * equality and hashing.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableState extends LoadResult {
    public final Drawable drawable;
    public final boolean flag;
    public final ImageSource key;

    public DrawableState(Drawable drawable, boolean z, ImageSource imageSource) {
        this.drawable = drawable;
        this.flag = z;
        this.key = imageSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Drawables are compared with AppUtils.objectsEqual, but the key is compared by reference.
        // Two states whose keys are equal but distinct ImageSource instances are therefore
        // unequal.
        return (obj instanceof DrawableState) && AppUtils.objectsEqual(this.drawable, ((DrawableState) obj).drawable) && this.flag == ((DrawableState) obj).flag && this.key == ((DrawableState) obj).key;
    }

    @Override
    public final int hashCode() {
        // Passes the drawable hash times 31, together with the flag, to hashBoolean and then adds
        // the key's hash. A null drawable or key makes this throw NullPointerException.
        return this.key.hashCode() + ProfileTextUtil.hashBoolean(this.drawable.hashCode() * 31, 31, this.flag);
    }
}
