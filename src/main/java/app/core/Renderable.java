/*
 * Interface that adds no members beyond those of SuspendFunctionBase.
 */
package app.core;

public interface Renderable extends SuspendFunctionBase
{
}
