/*
 * Abstract base with no members that joins the Lifecycle and Disposable contracts into one
 * supertype.
 */
package app.core;

public abstract class BaseSource implements Lifecycle, Disposable {}
