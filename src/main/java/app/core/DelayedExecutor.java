/*
 * Both overrides build a new k5 runnable around this instance and hand it to the executor from
 * mc0.w(), which must be an av1 or the cast throws; only d passes an argument, i2, into k5.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class DelayedExecutor extends b40 {
    @Override
    public final void d(int i, int i2) {
        ScheduledExecutorService service = mc0.w();
        ((av1) service).execute(new k5(this, i2));
    }

    @Override
    public final void e(int i) {
        ScheduledExecutorService service = mc0.w();
        ((av1) service).execute(new k5(this));
    }
}
