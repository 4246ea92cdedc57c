/*
 * Fixed item spacing and a 12, 0, 12, 0 content padding.
 */
package app.core;

public abstract class PlanCardDefaults {
    public static final float itemSpacing = CollectionSizes.defaultGap;
    public static final Paddings contentPadding = new Paddings(12.0f, 0.0f, 12.0f, 0.0f);
}
