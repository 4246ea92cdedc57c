/*
 * Two lifecycle states of a camera, Closed and Open, with ordinals 0 and 1.
 */
package app.core;

public enum CameraLifecycle {
    Closed,
    Open;

    private CameraLifecycle() {
    }
}
