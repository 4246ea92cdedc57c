package app.core;

import kotlin.jvm.functions.Function1;

/** The step run on a layout node just made: the Kotlin {@code Function1} under the screens' name. */
public interface NodeInit extends Function1 {
}
