/*
 * Declares a single animation call that takes a density scope, a float value and a continuation
 * handle.
 */
package app.core;

public interface Animator {
    Object animate(DensityScope densityScope, float value, ContinuationHandle continuation);
}
