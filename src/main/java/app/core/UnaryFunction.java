package app.core;

/**
 * A one-argument function: the Kotlin stdlib {@code Function1} under the name its callers use. It is
 * also an {@link hp1} (ServerActivity passes DispatchFunction 22 on as one); {@link #j} is invoke.
 */
public interface UnaryFunction extends hp1 {
    @Override
    default Object j(Object p1) {
        return invoke(p1);
    }

    @Override
    Object invoke(Object p1);
}
