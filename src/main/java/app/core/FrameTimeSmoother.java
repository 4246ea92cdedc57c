/*
 * Frame advancer that sums three parts: the parameter clock's time, the field clock's reading
 * converted to a duration, and a duration sampled from the layout direction. lastTime keeps the
 * last usable reading for the fallback.
 */
package app.core;

public final class FrameTimeSmoother implements FrameAdvancer {
    public final DurationSource sampler;
    public final TimeSource clock;
    /**
     * Starts at 0, so an unspecified reading before any valid one falls back to zero.
     */
    public long lastTime;

    public FrameTimeSmoother(DurationSource durationSource, TimeSource timeSource) {
        this.sampler = durationSource;
        this.clock = timeSource;
        this.lastTime = 0L;
    }

    @Override
    public final long advance(Clock clock, long j, LayoutDirectionEnum layoutDirectionEnum, long j2) {
        long j3 = this.clock.now();
        // An unspecified value falls back to the last known one.
        if ((0x7fffffff7fffffffL & j3) == 9205357640488583168L) {
            j3 = this.lastTime;
        }
        this.lastTime = j3;
        long sampled = this.sampler.sample(j2, 0L, layoutDirectionEnum);
        // The parameter clock shadows the field here: this.clock supplied the reading above, and
        // the argument clock supplies the base time.
        return SizeUtils.add(SizeUtils.add(clock.now(), UiUtils.toDuration(j3)), sampled);
    }
}
