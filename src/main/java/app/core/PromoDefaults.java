/*
 * Shared static defaults: two separate LongHolder instances both set to 0L, and a ZeroState from
 * AppUtils.wrapInt(0).
 */
package app.core;

public abstract class PromoDefaults {
    public static final LongHolder SpacingZero;
    public static final LongHolder SpacingZeroAlt;
    public static final ZeroState ShapeDefault = AppUtils.wrapInt(0);

    static {
	LongHolder longCounter = new LongHolder();
	longCounter.value = 0L;
	SpacingZero = longCounter;
	LongHolder longCounter2 = new LongHolder();
	longCounter2.value = 0L;
	SpacingZeroAlt = longCounter2;
    }
}
