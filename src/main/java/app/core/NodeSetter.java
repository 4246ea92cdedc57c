package app.core;

import kotlin.jvm.functions.Function2;

/** A layout node's setter (node, value): the Kotlin {@code Function2} under the screens' name. */
public interface NodeSetter extends SetBlock {
}
