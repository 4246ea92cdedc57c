package app.core;

import kotlin.jvm.functions.Function1;

/** A callback handed one value, under the callers' name for Kotlin's Function1. */
public interface ValueConsumer extends Function1<Object, Object> {
}
