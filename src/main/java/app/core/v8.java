package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument Kotlin lambda under the type name the inlined layouts declare the node init by. */
public interface v8 extends Function1<Object, Object> {
}
