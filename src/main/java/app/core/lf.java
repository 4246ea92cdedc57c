package app.core;

import kotlin.jvm.functions.Function2;

/** A two-argument Kotlin lambda under the type name the inlined layouts declare node setters by. */
public interface lf extends Function2<Object, Object, Object> {
}
