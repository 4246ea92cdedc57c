/*
 * Result state that carries a non-null throwable; the int goes to ResultState.
 */
package app.core;

public final class ThrowableWrapper extends ResultState {
    public final Throwable cause;

    public ThrowableWrapper(Throwable th, int i) {
        super(i);
        th.getClass();
        this.cause = th;
    }
}
