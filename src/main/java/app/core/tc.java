package app.core;

/** A short-named Function0 by kind: 19 is the server grid's auto-scroll step (5% of its viewport, as the reorderable library takes it). */
public final class tc implements fp1 {
    public final int kind;
    public final Object target;

    public tc(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 19: {
                androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo info = ((dd2) target).state.getLayoutInfo();
                return (info.getViewportEndOffset() - info.getViewportStartOffset()) * 0.05F;
            }
            default:
                throw new IllegalStateException("tc kind " + kind);
        }
    }
}
