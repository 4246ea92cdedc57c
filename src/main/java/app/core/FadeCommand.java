/*
 * Wraps a load result's drawable in a FadeDrawable that uses the request's scale mode and the
 * given duration. It then hands the drawable to the fade target as a success image or an error
 * image. The flag passed to FadeDrawable is false only for a success that came from the cache.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class FadeCommand implements TransitionEffect {
    public final LoadResult target;
    public final int durationMillis;
    public final FadeTarget fadeTarget;

    public FadeCommand(FadeTarget fadeTarget, LoadResult target, int durationMillis) {
        this.fadeTarget = fadeTarget;
        this.target = target;
        this.durationMillis = durationMillis;
        // A duration of zero or less is rejected at construction, so execute never sees it.
        if (durationMillis <= 0) {
            Checks.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void execute() {
        LoadResult target = this.target;
        Drawable drawable = target.getDrawable();
        ScaleMode scale = target.getRequest().scale;
        // A cached LoadSuccess gives false, while an uncached success or any LoadError gives true.
        boolean isFadeAllowed = !(target instanceof LoadSuccess) || !((LoadSuccess) target).cached;
        int i = this.durationMillis;

        FadeDrawable fadeDrawable = new FadeDrawable(drawable, scale, i, isFadeAllowed);
        // The fading drawable goes to the target as the result's success or error image.
        if (target instanceof LoadSuccess) {
            this.fadeTarget.onSuccess(fadeDrawable);
        } else if (target instanceof LoadError) {
            this.fadeTarget.onError(fadeDrawable);
        }
        // Any other result subtype delivers nothing and reaches Exhaustive.fail.
        if (!(target instanceof LoadSuccess) && !(target instanceof LoadError)) {
            Exhaustive.fail();
        }
    }
}
