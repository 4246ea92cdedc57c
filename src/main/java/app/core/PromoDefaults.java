package app.core;

/**
 * Two separate zero-valued instances; changing one counter's value never affects the other.
 */
public abstract class PromoDefaults {
    public static final LongCounter SpacingZero;
    public static final LongCounter SpacingZeroAlt;
    public static final ZeroState ShapeDefault = AppUtils.wrapInt(0);

    static {
	LongCounter longCounter = new LongCounter();
	longCounter.value = 0L;
	SpacingZero = longCounter;
	LongCounter longCounter2 = new LongCounter();
	longCounter2.value = 0L;
	SpacingZeroAlt = longCounter2;
    }
}
