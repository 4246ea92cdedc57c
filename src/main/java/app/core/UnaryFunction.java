package app.core;

/** A one-argument function: the Kotlin stdlib {@code Function1} under the name its callers use. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
