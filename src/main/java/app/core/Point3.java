package app.core;

/** A point of the point cloud, in unit coordinates (ParticleDrawer scales them by its radius). */
public final class Point3 {
    public final float x;
    public final float y;
    public final float z;

    public Point3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
