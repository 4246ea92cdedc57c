package app.core;

import kotlin.jvm.functions.Function1;

/**
 * One-argument functions picked by kind. 16 and 17 are the configs list's sort keys after the
 * selected config (ProfileSyncJob): 16 puts tested configs (a delay above 0) before untested or
 * failed ones, 17 orders by the delay.
 */
public final class FunctionMapper implements Function1 {
    public final int kind;

    public FunctionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 16:
                return ((ServerEntry) arg).delayMillis <= 0L;
            case 17:
                return ((ServerEntry) arg).delayMillis;
            default:
                throw new UnsupportedOperationException("FunctionMapper kind " + kind);
        }
    }
}
