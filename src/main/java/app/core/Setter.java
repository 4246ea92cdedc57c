package app.core;

import kotlin.jvm.functions.Function0;

/** The factory of a layout node, as the screens' inlined layouts hand it to createNode. */
public interface Setter extends Function0<Object> {
}
