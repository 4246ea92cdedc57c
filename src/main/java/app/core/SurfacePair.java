package app.core;

/**
 * Mutable pair of surface targets; both are null until assigned.
 */
public final class SurfacePair {
    public SurfaceTarget first;
    public SurfaceTarget second;

    public SurfacePair() {
    }
}
