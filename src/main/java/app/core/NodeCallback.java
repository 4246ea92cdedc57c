package app.core;

import kotlin.jvm.functions.Function1;

/** A step run on a layout node (node) -> Unit, under the screens' name. */
public interface NodeCallback extends Function1 {
}
