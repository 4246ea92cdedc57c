/*
 * Default text-style values plus helpers that overlay or interpolate text attributes.
 * `mergeTextStyle` lays optional attributes over a base `SpanAttributes`. It returns the base
 * itself when nothing would change; otherwise each unset argument falls back to the base value.
 * `lerpTextUnit` interpolates packed text units whose high bits carry the unit type. Throughout, a
 * color of 16L and a packed unit whose type bits are zero mean "unspecified".
 */
package app.core;

public abstract class TextStyles {

    public static final long DefaultFontSize = TextUnits.sp(14);
    public static final long DefaultLetterSpacing = TextUnits.sp(0);
    public static final long DefaultColor = StandardColors.defaultTextColor;
    public static final ForegroundStyle DefaultBrush;

    static {
        long foregroundColor = StandardColors.defaultForegroundColor;
        // An unspecified default color yields `UnspecifiedForeground` rather than a color wrapper
        // holding 16L.
        DefaultBrush = foregroundColor != 16L ? new ColorForeground(foregroundColor) : UnspecifiedForeground.INSTANCE;
    }

    /**
     * A null argument, a 16L color or background, or a size or spacing with zero type bits counts
     * as "not set". A non-null `brush` overrides `color`, and `alpha` applies only together with
     * `brush`.
     */
    public static final SpanAttributes mergeTextStyle(
            SpanAttributes base,
            long color,
            PaintBrush brush,
            float alpha,
            long fontSize,
            TextFontWeight fontWeight,
            TextFontStyle fontStyle,
            TextFontSynthesis fontSynthesis,
            TextFontFamily fontFamily,
            String fontFeatureSettings,
            long letterSpacing,
            TextBaselineShift baselineShift,
            TextTransformSpec textTransform,
            TextLocales localeList,
            long background,
            TextDecorationSpec textDecoration,
            TextShadow shadow,
            PlatformTextOptions platformStyle,
            TextDrawStyle drawStyle) {

        // Nothing to merge: every argument is unspecified or already equal to the base style
        if (((fontSize & 0xFF00000000L) == 0L || PackedTextUnit.same(fontSize, base.fontSize))
                && (brush != null || color == 16L || PackedLongs.equal(color, base.foreground.getColor()))
                && (fontStyle == null || fontStyle.equals(base.fontStyle))
                && (fontWeight == null || fontWeight.equals(base.fontWeight))
                && (fontFamily == null || fontFamily == base.fontFamily)
                && ((letterSpacing & 0xFF00000000L) == 0L || PackedTextUnit.same(letterSpacing, base.letterSpacing))
                && (textDecoration == null || textDecoration.equals(base.textDecoration))
                && Equality.areEqual(brush, base.foreground.getBrush())
                && (brush == null || alpha == base.foreground.getAlpha())
                && (fontSynthesis == null || fontSynthesis.equals(base.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(base.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(base.baselineShift))
                && (textTransform == null || textTransform.equals(base.textTransform))
                && (localeList == null || localeList.equals(base.localeList))
                && (background == 16L || PackedLongs.equal(background, base.background))
                && (shadow == null || shadow.equals(base.shadow))
                && (platformStyle == null || platformStyle.equals(base.platformStyle))
                && (drawStyle == null || drawStyle.equals(base.drawStyle))) {
            return base;
        }

        ForegroundStyle mergedBrush;
        // A solid brush's color has `alpha` folded in; a gradient keeps `alpha` alongside it. Any
        // other brush type reaches `noBranchMatched`.
        if (brush != null) {
            if (brush instanceof SolidBrush) {
                long alphaColor = GraphicsMath.modulateAlpha(alpha, ((SolidBrush) brush).color);
                mergedBrush = (alphaColor != 16L) ? new ColorForeground(alphaColor) : UnspecifiedForeground.INSTANCE;
            } else if (brush instanceof GradientBrush) {
                mergedBrush = new BrushForeground((GradientBrush) brush, alpha);
            } else {
                WhenErrors.noBranchMatched();
                return null;
            }
        } else {
            mergedBrush = (color != 16L) ? new ColorForeground(color) : UnspecifiedForeground.INSTANCE;
        }

        ForegroundStyle baseBrush = base.foreground;
        baseBrush.getClass();
        boolean mergedIsGradient = mergedBrush instanceof BrushForeground;
        ForegroundStyle finalBrush;
        // A plain color never replaces a base gradient, and an unspecified result keeps the base
        // foreground. Otherwise the merged foreground wins: a new gradient over a base color, or a
        // specified color over a base color.
        if (!mergedIsGradient || !(baseBrush instanceof BrushForeground)) {
            finalBrush = ((!mergedIsGradient || baseBrush instanceof BrushForeground)
                            && (!mergedIsGradient && baseBrush instanceof BrushForeground
                                    || mergedBrush.equals(UnspecifiedForeground.INSTANCE)))
                    ? baseBrush : mergedBrush;
        } else {
            // When both are gradients, the new brush is used; a NaN alpha on it means "not set"
            // and takes the base gradient's alpha.
            BrushForeground mbGradient = (BrushForeground) mergedBrush;
            float mbAlpha = mbGradient.alpha;
            float targetAlpha = Float.isNaN(mbAlpha) ? ((BrushForeground) baseBrush).alpha : mbAlpha;
            finalBrush = new BrushForeground(mbGradient.brush, targetAlpha);
        }

        TextFontFamily finalFontFamily = (fontFamily != null) ? fontFamily : base.fontFamily;
        long finalFontSize = ((fontSize & 0xFF00000000L) == 0L) ? base.fontSize : fontSize;

        // Every attribute takes the argument when it is set, except `platformStyle`: the base's
        // value wins, and the argument is used only when the base has none.
        return new SpanAttributes(
                finalBrush,
                finalFontSize,
                fontWeight != null ? fontWeight : base.fontWeight,
                fontStyle != null ? fontStyle : base.fontStyle,
                fontSynthesis != null ? fontSynthesis : base.fontSynthesis,
                finalFontFamily,
                fontFeatureSettings != null ? fontFeatureSettings : base.fontFeatureSettings,
                ((letterSpacing & 0xFF00000000L) == 0L) ? base.letterSpacing : letterSpacing,
                baselineShift != null ? baselineShift : base.baselineShift,
                textTransform != null ? textTransform : base.textTransform,
                (localeList != null) ? localeList : base.localeList,
                (background == 16L) ? base.background : background,
                textDecoration != null ? textDecoration : base.textDecoration,
                shadow != null ? shadow : base.shadow,
                base.platformStyle == null ? platformStyle : base.platformStyle,
                drawStyle != null ? drawStyle : base.drawStyle);
    }

    /**
     * Switches at the midpoint: 0.49 returns `start`, while 0.5 and above return `stop`.
     */
    public static final Object lerpDiscrete(Object start, Object stop, float fraction) {
        return (fraction < 0.5) ? start : stop;
    }

    public static final long lerpTextUnit(long a, long b, float t) {
        // When both values carry a unit type, the types must match; the raw values are
        // interpolated and `a`'s type bits are kept, e.g. 10sp to 20sp at 0.25 gives 12.5sp.
        if ((a & 0xFF00000000L) != 0L && (0xFF00000000L & b) != 0L) {
            if ((a & 0xFF00000000L) == 0L || (0xFF00000000L & b) == 0L) {
                ArgumentChecks.fail("Cannot perform operation for Unspecified type.");
            }
            if (!TextUnitType.sameType(PackedTextUnit.typeOf(a), PackedTextUnit.typeOf(b))) {
                ArgumentChecks.fail("Cannot perform operation for " + TextUnitType.describe(PackedTextUnit.typeOf(a))
                        + " and " + TextUnitType.describe(PackedTextUnit.typeOf(b)));
            }
            return TextUnits.pack(GraphicsMath.lerp(PackedTextUnit.valueOf(a), PackedTextUnit.valueOf(b), t), a & 0xFF00000000L);
        }
        // If either side is unspecified, the result jumps from `a` to `b` at t = 0.5 instead of
        // blending.
        return ((PackedTextUnit) lerpDiscrete(new PackedTextUnit(a), new PackedTextUnit(b), t)).packed;
    }
}
