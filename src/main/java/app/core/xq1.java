package app.core;

/**
 * The obfuscated name of {@link Composer}; the one class whose instances {@link Composer#of} makes,
 * so a wrapper passes under every name of the composer.
 */
public final class xq1 extends ComposeContext {
    xq1(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
