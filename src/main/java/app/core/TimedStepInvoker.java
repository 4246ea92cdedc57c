/*
 * Two-argument function that, given a UiComposer, passes the stored name, threshold, timeout and
 * callback to AppUtils.composeCountryLabel together with flags, and then returns
 * UnitValue.INSTANCE.
 */
package app.core;

public final class TimedStepInvoker implements TwoArgFunction {
    public final String name;
    public final float threshold;
    public final long timeoutMillis;
    public final StepCallback callback;

    public TimedStepInvoker(String name, float threshold, long timeoutMillis, StepCallback callback, int flags) {
        this.name = name;
        this.threshold = threshold;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer message = (UiComposer) composer;
        ((Integer) changed).intValue();

        // The flags are always derived from the constant 49; the value of the second argument is
        // not used.
        int i = HttpClient.adjustFlags(49);

        AppUtils.composeCountryLabel(name, threshold,
                timeoutMillis, callback, message, i);

        return UnitValue.INSTANCE;
    }
}
