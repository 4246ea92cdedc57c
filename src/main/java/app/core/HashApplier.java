package app.core;

import kotlin.jvm.functions.Function1;

/** The step an inlined layout runs on its node after the key hash is set: the Kotlin {@code Function1} under the screens' name. */
public interface HashApplier extends Function1 {
}
