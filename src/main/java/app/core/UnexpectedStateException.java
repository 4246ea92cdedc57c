package app.core;

/** The IllegalStateException that a failed {@code check}/{@code checkNotNull} throws, under the callers' name. */
public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException() {
    }

    public UnexpectedStateException(String message) {
        super(message);
    }
}
