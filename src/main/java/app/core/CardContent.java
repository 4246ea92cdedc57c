package app.core;

/** A three-argument (scope, composer, flags) card content lambda: the Kotlin stdlib {@code Function3} under the name its callers use. */
public interface CardContent extends kotlin.jvm.functions.Function3 {
}
