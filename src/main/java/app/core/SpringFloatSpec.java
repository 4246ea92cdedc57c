/*
 * Drives a damped spring as a float animation spec. Value and velocity at a given play time come
 * from one shared SpringState, and durationFor estimates how long the spring takes to settle
 * within the visibility threshold. Play times arrive in nanoseconds and are cut to milliseconds
 * before evaluation, and durationFor returns nanoseconds. The angular frequency equals the square
 * root of stiffness. valueAtTime and velocityAtTime both write the target into the spring before
 * computing, so every call mutates that single state.
 */
package app.core;

public final class SpringFloatSpec implements VectorizedFloatSpec {
    /**
     * Visibility threshold. durationFor divides displacement and velocity by it, so settling means
     * staying within one threshold unit of the target.
     */
    public final float velocityScale;
    public final SpringState spring;

    public SpringFloatSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.velocityScale = visibilityThreshold;
        SpringState spring = new SpringState();
        spring.initialVelocity = 1.0f;
        // Defaults before the arguments are applied: omega is sqrt(50) and damping is 1.
        spring.angularFrequency = Math.sqrt(50.0f);
        spring.dampingRatio = 1.0f;

        float newDamping = dampingRatio;
        // Negative damping is rejected through Preconditions.fail. Zero is allowed and gives an
        // undamped spring.
        if (newDamping < 0.0f) Preconditions.fail("Damping ratio must be non-negative");
        spring.dampingRatio = newDamping;

        // The stiffness is checked by squaring the current frequency before the new one is set.
        float omegaSquared = (float)((double) spring.angularFrequency
                * (double) spring.angularFrequency);
        if (omegaSquared <= 0.0f) {
            Preconditions.fail("Spring stiffness constant must be positive.");
        }
        // Angular frequency is the square root of stiffness, so stiffness 400 gives 20.
        spring.angularFrequency = Math.sqrt((double) stiffness);

        this.spring = spring;
    }

    @Override
    public final float valueAtTime(long playTime, float initialValue,
                                   float targetValue, float initialVelocity) {
        // Converts nanoseconds to whole milliseconds and drops the remainder, so 16666667 ns
        // becomes 16 ms.
        long playTimeMs = playTime / 1000000L;
        spring.initialVelocity = targetValue;
        long packed = spring.computePacked(initialValue, initialVelocity, playTimeMs);
        // computePacked returns two float bit patterns in one long; the high 32 bits hold the
        // value.
        return Float.intBitsToFloat((int)(packed >> 32));
    }

    @Override
    public final float velocityAtTime(long playTime, float initialValue,
                                      float targetValue, float initialVelocity) {
        long playTimeMs = playTime / 1000000L;
        spring.initialVelocity = targetValue;
        long packed = spring.computePacked(initialValue, initialVelocity, playTimeMs);
        // The low 32 bits of the same packed long hold the velocity.
        return Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
    }

    // Estimates how long the spring needs to settle, refining the guess with Newton's method.
    @Override
    public final long durationFor(float startValue, float endValue, float startVelocity) {
        double angularFrequency = spring.angularFrequency;
        // Squares the frequency back into stiffness for the closed-form roots.
        float omegaSquared = (float)(angularFrequency * angularFrequency);
        float dampingRatio = spring.dampingRatio;

        // Displacement and velocity are measured in threshold units, so the solvers below look for
        // the time |x(t)| reaches 1.
        float newStartValue = (startValue - endValue) / velocityScale;
        float newStartVelocity = startVelocity / velocityScale;

        long durationMs;
        // Without damping the spring never settles, so a very long duration is used.
        if (dampingRatio == 0f) {
            // 9223372036854 ms times 1000000 stays just under Long.MAX_VALUE nanoseconds.
            durationMs = 9223372036854L;
        } else {
            double stiffness = omegaSquared;
            double damping = dampingRatio;
            double velocity = newStartVelocity;
            double value = newStartValue;
            // vt is 2*zeta*omega. The roots of r^2 + vt*r + stiffness are (-vt ± sqrt(delta))/2; a
            // negative delta gives a complex pair whose imaginary half is kept in r1Imag.
            double vt = Math.sqrt(stiffness) * (damping * 2.0);
            double delta = vt * vt - stiffness * 4.0;
            double deltaSqrt = delta < 0.0 ? 0.0 : Math.sqrt(delta);
            double deltaSqrtImag = delta < 0.0 ? Math.sqrt(Math.abs(delta)) : 0.0;
            double r1Real = (-vt + deltaSqrt) * 0.5;
            double r1Imag = deltaSqrtImag * 0.5;
            double r2Real = (-vt - deltaSqrt) * 0.5;
            // A spring already at rest on the target needs no time.
            if (value == 0.0 && velocity == 0.0) {
                durationMs = 0L;
            } else {
                // Mirrors a negative displacement to positive and flips velocity to match, so the
                // formulas below only handle absValue.
                if (value < 0.0) {
                    velocity = -velocity;
                }
                double absValue = Math.abs(value);
                double offset = 1.0;
                double criticalOffset = -1.0;
                double change = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // Overdamped
                    double rootDiff = r1Real - r2Real;
                    // Overdamped: x(t) = c1*e^(r1 t) + c2*e^(r2 t), with c1 and c2 solved from
                    // x(0)=absValue and x'(0)=velocity.
                    double c2 = (r1Real * absValue - velocity) / rootDiff;
                    double c1 = absValue - c2;
                    // The first guess is the later of the two times at which each term alone
                    // decays to 1.
                    time = Math.log(Math.abs(1.0 / c1)) / r1Real;
                    double time2 = Math.log(Math.abs(1.0 / c2)) / r2Real;
                    if (Double.isFinite(time)) {
                        if (Double.isFinite(time2)) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    double c1r1 = c1 * r1Real;
                    // timeDivider is where x'(t)=0. If that extremum comes after t=0 and x there
                    // is at or below -1, Newton solves x(t) = -1; otherwise offset -1 makes it
                    // solve x(t) = 1.
                    double timeDivider = Math.log(c1r1 / (-c2 * r2Real)) / (r2Real - r1Real);
                    if (!Double.isNaN(timeDivider) && !(timeDivider <= 0.0)) {
                        if (timeDivider > 0.0) {
                            double amplitude = Math.exp(r1Real * timeDivider) * c1;
                            if (-(Math.exp(timeDivider * r2Real) * c2 + amplitude) < 1.0) {
                                time = c2 > 0.0 && c1 < 0.0 ? 0.0 : time;
                                offset = -1.0;
                            } else {
                                // The inflection point, where x''(t)=0, is the starting guess when
                                // the curve overshoots.
                                time = Math.log(-(c2 * r2Real * r2Real) / (c1r1 * r1Real)) / rootDiff;
                            }
                        } else {
                            time = Math.log(-(c2 * r2Real * r2Real) / (c1r1 * r1Real)) / rootDiff;
                        }
                    } else {
                        offset = -1.0;
                    }
                    double c1r1Term = Math.exp(r1Real * time) * c1r1;
                    double c2r2 = c2 * r2Real;
                    // Newton is skipped when the slope at the guess is nearly zero, because the
                    // step divides by that slope.
                    if (!(Math.abs(Math.exp(r2Real * time) * c2r2 + c1r1Term) < 0.0001)) {
                        int i = 0;
                        // Newton's method on x(t)+offset, at most 100 steps, stopping once a step
                        // moves less than 0.001 s.
                        while (change > 0.001 && i < 100) {
                            i++;
                            double exponent1 = r1Real * time;
                            double term1 = Math.exp(exponent1) * c1;
                            double exponent2 = r2Real * time;
                            double position = Math.exp(exponent2) * c2 + term1 + offset;
                            double slope1 = Math.exp(exponent1) * c1r1;
                            double next = time - position / (Math.exp(exponent2) * c2r2 + slope1);
                            change = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (damping < 1.0) {
                    // Underdamped
                    double coefficient = (velocity - r1Real * absValue) / r1Imag;
                    // Underdamped: the envelope e^(r1 t)*sqrt(coefficient²+absValue²) falls to 1
                    // at this time, after which the oscillation stays within one threshold unit.
                    time = Math.log(1.0 / Math.sqrt(coefficient * coefficient + absValue * absValue)) / r1Real;
                } else {
                    // Critically damped
                    double r1Value = r1Real * absValue;
                    // Critically damped: x(t) = (absValue + c2*t)*e^(r1 t).
                    double c2 = velocity - r1Value;
                    time = Math.log(Math.abs(1.0 / absValue)) / r1Real;
                    double guess;
                    double initialGuess = guess = Math.log(Math.abs(1.0 / c2));
                    // Six rounds of fixed-point iteration for g = r1*t, where the c2*t*e^(r1 t)
                    // term alone equals 1.
                    for (int i = 0; i < 6; i++) {
                        guess = initialGuess - Math.log(Math.abs(guess / r1Real));
                    }
                    double time2 = guess / r1Real;
                    if (Double.isFinite(time)) {
                        if (Double.isFinite(time2)) {
                            time = Math.max(time, time2);
                        }
                    } else {
                        time = time2;
                    }
                    // peakTime is where x'(t)=0. If it comes after 0 and x there reaches -1 or
                    // below, Newton starts from the inflection time -2/r1 - absValue/c2 and,
                    // through criticalOffset 1, solves x(t) = -1.
                    double peakTime = -(r1Value + c2) / (r1Real * c2);
                    double peakExponent = r1Real * peakTime;
                    double peakTerm = Math.exp(peakExponent) * absValue;
                    double peakAmplitude = Math.exp(peakExponent) * (c2 * peakTime) + peakTerm;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0 && -peakAmplitude < 1.0) {
                            time = c2 < 0.0 && absValue > 0.0 ? 0.0 : time;
                        } else {
                            time = -(2.0 / r1Real) - absValue / c2;
                            criticalOffset = 1.0;
                        }
                    }
                    int i = 0;
                    // Newton's method on x(t)+criticalOffset, with the same 100-step and 0.001 s
                    // limits as the overdamped case.
                    while (change > 0.001 && i < 100) {
                        i++;
                        double exponent = r1Real * time;
                        double next = time - (Math.exp(exponent) * (c2 * time + absValue) + criticalOffset)
                                / (Math.exp(exponent) * ((exponent + 1.0) * c2 + r1Value));
                        change = Math.abs(time - next);
                        time = next;
                    }
                }
                // Converts seconds to whole milliseconds, and then to nanoseconds on return:
                // 0.4567 s gives 456 ms and 456000000 ns.
                durationMs = (long) (time * 1000.0);
            }
        }
        return durationMs * 1000000L;
    }

    @Override
    public final float interpolate(float startValue, float endValue, float startVelocity) {
        return 0.0F;
    }
}
