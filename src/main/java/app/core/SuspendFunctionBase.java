package app.core;

import kotlin.Function;

/** The Kotlin {@code Function} marker that every function type extends, under its callers' name. */
public interface SuspendFunctionBase extends Function {
}
