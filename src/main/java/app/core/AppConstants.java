/*
 * Sets DEFAULT_FLAG to 0 between two helper calls at class load.
 */
package app.core;

public abstract class AppConstants {
    public static final int DEFAULT_FLAG;

    static {
        ColorUtils.ofLong(0xFF666666L);
        DEFAULT_FLAG = 0;
        UiHelpers2.defaultCardPadding(3);
    }
}
