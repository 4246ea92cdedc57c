package app.core;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks chosen by kind. 15 and 16: the lazy-list key of a config row, its guid
 * under the section's prefix ("cdn_" or "std_"), so a config listed in both sections keeps
 * distinct keys.
 */
public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind) {
        this(kind, null);
    }

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: a CloudFront range test's progress (done of total) to awaitDiscovery's onFound. */
    public Object invoke(int done, int total, String range, boolean found) {
        return ((kotlin.jvm.functions.Function2) target).invoke(done, total);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 15:
                return "cdn_" + ((ServerEntry) value).guid;
            case 16:
                return "std_" + ((ServerEntry) value).guid;
            default:
                throw new IllegalStateException("ResultCallback kind " + kind);
        }
    }
}
