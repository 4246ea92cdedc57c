/*
 * Keeps an e14 key and, unless d12.L(key) holds, builds an nc path from it at construction.
 * Equality and hash depend only on the key, and p copies the key's fields a to d into a new tu3.
 */
package app.core;

public final class RectPathState extends m22 {
    public final e14 key;
    public final nc path;

    public RectPathState(e14 e14) {
        this.key = e14;
        // A path is only built when the shape needs one.
        nc shape;
        // Whenever d12.L holds, path stays null, so readers of path must handle null.
        if (!d12.L(e14)) {
            shape = pc.a();
            nc.b(shape, e14);
        } else {
            shape = null;
        }
        this.path = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectPathState)) {
            return false;
        }
        return this.key.equals(((RectPathState) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final tu3 p() {
        e14 e14 = this.key;
        return new tu3(e14.a, e14.b, e14.c, e14.d);
    }
}
