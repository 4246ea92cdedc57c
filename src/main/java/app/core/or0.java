package app.core;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' {@code CoroutineScope} under its short name; a composition's scope is a {@link TaskScope}. */
public interface or0 extends CoroutineScope {
}
