/*
 * Marker interface that adds no members beyond those of SuspendFunctionBase.
 */
package app.core;

public interface CameraStateMarker extends SuspendFunctionBase {
}
