/*
 * Maps a time stamp to an alpha from public fields set by the caller: 0 before startTime, then a
 * ramp from 0 to 0.5 over fadeInDuration, then a second ramp once fadeOutStart is reached.
 */
package app.core;

public final class FadeAnimator {
    public int fadeInDuration;
    public int delay;
    public float maxAlpha;
    public float minAlpha;
    public long startTime;
    public long endTime;
    public long fadeOutStart;
    public float targetAlpha;
    public int fadeOutDuration;

    public final float alphaAt(long j) {
        if (j < this.startTime) {
            return 0.0f;
        }
        long j2 = this.fadeOutStart;
        if (j2 < 0 || j < j2) {
            return MathUtils.clamp((float) (j - this.startTime) / this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
        }
        float f = this.targetAlpha;
        // With targetAlpha 0.25 this gives 0.75 at fadeOutStart and 1.0 after fadeOutDuration; a
        // negative fadeOutStart keeps the fade-in branch.
        return (MathUtils.clamp((float) (j - j2) / this.fadeOutDuration, 0.0f, 1.0f) * f) + (1.0f - f);
    }
}
