/*
 * Mutable holder for a 2D translation, pivot, rotation, scale and corner radius, stamped at
 * construction with the timestamp from TimeConstants. Scale starts at 1 and corner radius at 8.
 */
package app.core;

public final class Transform {
    public float translateX;
    public float translateY;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float cornerRadius = 8.0F;
    public long timestamp;

    public Transform() {
        int marker = TimeConstants.defaultMarker;
        timestamp = TimeConstants.defaultTimestamp;
    }
}
