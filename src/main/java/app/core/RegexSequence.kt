package app.core

/**
 * Kotlin's `generateSequence(seedFunction, nextFunction)` under its callers' name (kind 2): the
 * seed, then each next value, until one is null.
 */
class RegexSequence(@JvmField val kind: Int, seed: () -> Any?, next: (Any) -> Any?) :
    Sequence<Any> by generateSequence(seed, next)
