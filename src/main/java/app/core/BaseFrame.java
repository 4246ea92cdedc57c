/*
 * Abstract base type with no members that serves only as a shared supertype.
 */
package app.core;

public abstract class BaseFrame {}
