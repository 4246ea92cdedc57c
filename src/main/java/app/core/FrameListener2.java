/*
 * Callback invoked for each frame with two long timing values and a float progress.
 */
package app.core;

public interface FrameListener2 {
    void onFrame(long frameTimeNanos, long totalDistanceNanos, float progress);
}
