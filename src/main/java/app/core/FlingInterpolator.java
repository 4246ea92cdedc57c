/*
 * Float animation contract built on three functions of velocity, delta size and absolute velocity.
 * create wraps the spec in VectorizedFloatSpec, and interpolate returns the velocity reached at
 * the end of the computed duration.
 */
package app.core;

public interface FlingInterpolator extends ComposeFactory2 {
    @Override
    default VectorizedSpec create(VectorConverter layoutDirection) {
        return new VectorizedFloatSpec(this);
    }

    default float interpolate(float velocity, float deltaSize, float absVelocity) {
        return velocityAtTime(durationFor(velocity, deltaSize, absVelocity), velocity, deltaSize, absVelocity);
    }

    float valueAtTime(long nanos, float velocity, float deltaSize, float absVelocity);

    float velocityAtTime(long nanos, float velocity, float deltaSize, float absVelocity);

    long durationFor(float velocity, float deltaSize, float absVelocity);
}
