package app.core;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's {@code use} ending: closes the resource, keeping {@code cause} the primary exception. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
