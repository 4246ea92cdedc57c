/*
 * Two shared holders, each wrapping the int zero, created once when the class loads.
 */
package app.core;

public abstract class DefaultStates {
    public static final ZeroState zeroStateA = AppUtils.wrapInt(0);
    public static final ZeroState zeroStateB = AppUtils.wrapInt(0);
}
