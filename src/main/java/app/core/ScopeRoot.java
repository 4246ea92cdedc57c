/*
 * A marker interface that adds no members to Transform.
 */
package app.core;

public interface ScopeRoot extends Transform {}
