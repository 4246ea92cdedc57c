/*
 * Invoked with a Long delay, this callback builds an AnimationRun from the duration source's start
 * and end, the easing, the config and a TransitionFactory over the transition. It then hands the
 * run to ServerScreen.animate together with alphaFrom and the animations callback, and publishes
 * it in targetInfo.value. Every call creates a fresh run and factory, so the holder always ends up
 * with the run from the latest invocation.
 */
package app.core;

public final class AnimatedValueContent implements Invokable1 {
    public final ValueHolder targetInfo;
    public final Object animationConfig;
    public final AnimationSource duration;
    public final EasingFunction easing;
    public final TransitionHandle transition;
    public final float alphaFrom;
    public final Invokable1 animations;

    public AnimatedValueContent(ValueHolder targetInfo, Object animationConfig, AnimationSource duration,
                         EasingFunction easing, TransitionHandle transition, float alphaFrom,
                         Invokable1 animations) {
        this.targetInfo = targetInfo;
        this.animationConfig = animationConfig;
        this.duration = duration;
        this.easing = easing;
        this.transition = transition;
        this.alphaFrom = alphaFrom;
        this.animations = animations;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long: anything else fails the cast, and null fails when it is
        // unboxed, both before any animation state is touched.
        long delayMs = (Long) obj;
        AnimationStart start = this.duration.getStart();
        Object end = this.duration.getEnd();
        TransitionFactory transitionFactory = new TransitionFactory(this.transition, 1);
        // The delay is passed in two argument positions of the run.
        AnimationRun animationSpec = new AnimationRun(this.animationConfig, start, this.easing, delayMs, end, delayMs, transitionFactory);
        ServerScreen.animate(animationSpec, delayMs, this.alphaFrom, this.duration, this.transition, this.animations);
        // The run is stored only after animate returns, so while animate executes the holder still
        // exposes the previous run.
        this.targetInfo.value = animationSpec;
        return UnitValue.INSTANCE;
    }
}
