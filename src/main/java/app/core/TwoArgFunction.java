package app.core;

/** Kotlin's Function2 under the name some composable blocks implement. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2 {
}
