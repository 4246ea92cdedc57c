package app.core;

/** A two-argument function: the Kotlin stdlib {@code Function2} under the name its callers use. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
