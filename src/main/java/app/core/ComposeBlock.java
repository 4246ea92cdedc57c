package app.core;

/** A one-argument block (draw and layer blocks): the Kotlin stdlib {@code Function1} under the name its callers use. */
public interface ComposeBlock extends kotlin.jvm.functions.Function1 {
}
