package app.core;

import kotlin.jvm.functions.Function2;

/** A two-argument function: the Kotlin stdlib {@code Function2}. */
public interface Producer extends Function2 {
}
