/*
 * Marks callbacks as suspend-function types without adding any members.
 */
package app.core;

public interface AppCallback extends SuspendFunctionBase {
}
