package app.core;

/** A two-argument Kotlin function under the name ProfileActionFunction implements. */
public interface TwoArgCallback extends kotlin.jvm.functions.Function2 {
}
