package app.core;

import kotlin.jvm.functions.Function3;

/** A button's content lambda (RowScope, composer, changed) as the screens name it. */
public interface ButtonContent extends Function3 {
}
