package app.core;

import kotlin.jvm.functions.Function2;

/** A suspending effect block (scope, continuation), as LaunchedEffect runs it: the Kotlin {@code Function2} under the notice card's name. */
public interface SuspendBlock extends Function2 {
}
