/*
 * Abstract callback reporting either success or an error with its Throwable.
 */
package app.core;

public abstract class Callback {
    public abstract void onError(Throwable th);

    public abstract void onSuccess();
}
