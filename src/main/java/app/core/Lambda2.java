package app.core;

/** A two-argument (composer, flags) content lambda: the Kotlin stdlib {@code Function2} under the name its callers use. */
public interface Lambda2 extends kotlin.jvm.functions.Function2 {
}
