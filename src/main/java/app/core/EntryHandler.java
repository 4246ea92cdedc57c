package app.core;

/** A six-argument callback (Kotlin's {@code Function6}): the policy group editor's save as its bar's save hands it on. */
public interface EntryHandler extends kotlin.jvm.functions.Function6 {
}
