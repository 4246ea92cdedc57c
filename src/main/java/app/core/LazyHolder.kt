package app.core

/** Kotlin's synchronized `lazy` under the name its callers construct. */
class LazyHolder<out T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
