package app.core;

/** A one-argument Kotlin function under the name ProfileActionFunction hands its events to. */
public interface EventCallback extends kotlin.jvm.functions.Function1 {
}
