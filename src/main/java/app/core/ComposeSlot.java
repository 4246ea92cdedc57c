package app.core;

import kotlin.jvm.functions.Function1;

/** A layout node's init step (node): the Kotlin {@code Function1} under the quota card's name. */
public interface ComposeSlot extends Function1 {
}
