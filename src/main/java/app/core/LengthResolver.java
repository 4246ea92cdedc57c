/*
 * One-method contract that turns a long size and a density into a float length.
 */
package app.core;

public interface LengthResolver {
    float resolve(long size, bz0 density);
}
