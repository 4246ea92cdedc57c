/*
 * Job handle tied to a parent handle; its accepts check rejects every Throwable.
 */
package app.core;

public final class ExceptionFilter extends JobBase {
    @Override
    public final boolean accepts(Throwable cause) {
        return false;
    }

    public ExceptionFilter(ParentHandle childHandle) {
        super(childHandle);
    }

}
