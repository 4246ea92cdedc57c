package app.core;

import kotlin.jvm.functions.Function0;

/** A layout node factory as the inlined layouts declare it (passed to createNode). */
public interface pl0 extends NodeCtor {
}
