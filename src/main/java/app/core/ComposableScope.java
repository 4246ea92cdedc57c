/*
 * Marker interface that adds no members to SuspendFunctionBase.
 */
package app.core;

public interface ComposableScope extends SuspendFunctionBase {
}
