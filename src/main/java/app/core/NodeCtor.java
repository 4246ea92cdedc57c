package app.core;

import kotlin.jvm.functions.Function0;

/** A layout node's factory (ComposeNodes.constructor) under the scan panels' type name. */
public interface NodeCtor extends Function0<Object> {
}
