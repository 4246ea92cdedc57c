package app.core;

import kotlin.jdk7.AutoCloseableKt;

/** Kotlin's {@code use} ending: closes the resource, keeping {@code cause} the primary exception. */
public final class AutoCloseables {
    private AutoCloseables() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
