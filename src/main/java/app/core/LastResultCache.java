/*
 * Memoises the offset returned by a wrapped AlignmentOffset. The cache key is the int size, the
 * layout direction and the last long argument. One entry is kept, and any miss overwrites it.
 */
package app.core;

import app.core.l52;

public final class LastResultCache implements Resolver {
    public SizeProvider lastStart;
    public LayoutDirectionEnum lastSource;
    public SizeProvider lastEnd;
    public SizeUtils lastResult;
    public final AlignmentOffset delegate;

    public LastResultCache(AlignmentOffset delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long resolve(l52 bounds, long intSize, LayoutDirectionEnum layoutDirection, long j2) {
        SizeUtils result = this.lastResult;
        // Reuse the previous result while all inputs are unchanged
        if (result != null) {
            SizeProvider start = this.lastStart;
            boolean z = false;
            // A null stored start, as before the first call, counts as a mismatch, so the first
            // call always reaches the delegate.
            if ((start == null ? false : SizeProvider.sameValue(start.value, intSize)) && this.lastSource == layoutDirection) {
                SizeProvider end = this.lastEnd;
                if (end != null ? SizeProvider.sameValue(end.value, j2) : z) {
                    return result.value;
                }
            }
        }
        // On a miss, the delegate's answer is stored together with the inputs that produced it,
        // and the next call is compared against these.
        long offset = this.delegate.resolve(bounds, intSize, layoutDirection, j2);
        this.lastStart = new SizeProvider(intSize);
        this.lastSource = layoutDirection;
        this.lastEnd = new SizeProvider(j2);
        this.lastResult = new SizeUtils(offset);
        return offset;
    }
}
