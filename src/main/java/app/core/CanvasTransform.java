package app.core;

/** The draw context's transform (y04) as the scan indicator calls it: rotate about a packed pivot, in degrees. */
public interface CanvasTransform {
    void rotate(float degrees, long pivot);
}
