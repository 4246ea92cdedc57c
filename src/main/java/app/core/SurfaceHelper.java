/*
 * Helpers for surface-style composables. The two draw functions resolve defaulted parameters from
 * the i2 bitmask. They read the elevation held in defaultProvider, provide a content color and the
 * new elevation to nested content, and hand drawing to a content lambda. withBackgroundBrush
 * builds the shadow, border, background and shape modifier chain. applyDisabledAlpha tints a color
 * by elevation when it matches the theme's disabledColor.
 */
package app.core;

import app.core.kn;
import app.core.le4;
import app.core.ox2;
import app.core.qg0;
import app.core.rv2;
import app.core.xq1;
import app.core.xx;

public abstract class SurfaceHelper {

    /**
     * Composition local holding a DpValue. The draw functions read it and provide a new value, so
     * surfaces nested inside one another accumulate it.
     */
    public static final Spec defaultProvider = new Spec(0, new SpecProvider(8));

    public static final void drawBackground(rv2 modifier, le4 shape, long j, long j2, float f, xx borderStroke, Content content, xq1 composer, int i, int i2) {
        // Bits of i2 mark defaulted arguments: 1 modifier, 2 shape, 4 color, 8 content color, 32
        // f, 64 border. Bit 16 is not read.
        rv2 modifier2 = (i2 & 1) != 0 ? ModifierCompanion.INSTANCE : modifier;
        le4 shape2 = (i2 & 2) != 0 ? kn.C : shape;
        if ((i2 & 4) != 0) {
            j = ((ThemeColors) composer.j(ThemeLocals.LOCAL_COLORS)).disabledColor;
        }
        // The color default is resolved first, so contentColorFor sees the final background color.
        long j3 = (i2 & 8) != 0 ? ThemeLocals.contentColorFor(j, composer) : j2;
        float f2 = (i2 & 32) != 0 ? 0.0f : f;
        xx borderStroke2 = (i2 & 64) != 0 ? null : borderStroke;
        Spec spec = defaultProvider;
        // Adds nothing to the inherited value, so nested content receives the parent's value
        // unchanged; f goes to SurfaceContent separately.
        float f3 = 0.0f + ((DpValue) composer.j(spec)).value;
        CompositionHelper.provideLocals(new ProvidedValueArray[]{DefaultConfig3.DEFAULT_CONFIG.provides(new qg0(j3)), spec.provides(new DpValue(f3))}, ArrayUtils.composableLambda(421772006, new SurfaceContent(modifier2, shape2, j, f3, borderStroke2, f2, content), composer), composer, 56);
    }

    public static final void drawBorderedBackground(ValueSupplier valueSupplier, rv2 modifier, boolean z, le4 shape, long j, long j2, float f, float f2, xx borderStroke, ox2 interactionSource, Content content, xq1 composer, int i, int i2) {
        // Bits here are 4 enabled (default true), 32 content color, 64 f, 128 f2, 256 border and
        // 512 interaction source. The color and shape have no default.
        boolean z2 = (i2 & 4) != 0 ? true : z;
        long j3 = (i2 & 32) != 0 ? ThemeLocals.contentColorFor(j, composer) : j2;
        float f3 = (i2 & 64) != 0 ? 0.0f : f;
        float f4 = (i2 & 128) != 0 ? 0.0f : f2;
        ox2 interactionSource2 = null;
        xx borderStroke2 = (i2 & 256) != 0 ? null : borderStroke;
        if ((i2 & 512) == 0) {
            interactionSource2 = interactionSource;
        }
        if (interactionSource2 == null) {
            // The two branches open groups with different keys, and the p(false) call below closes
            // whichever one was opened.
            composer.b0(-1701037204);
            // Remember a single interaction source across recompositions
            Object remembered = composer.P();
            if (remembered == EmptySlot.Empty) {
                remembered = new ox2();
                composer.l0(remembered);
            }
            interactionSource2 = (ox2) remembered;
        } else {
            composer.b0(2023337163);
        }
        composer.p(false);
        Spec spec = defaultProvider;
        // The inherited value plus f is passed on; for example, an inherited 2 with f = 3 provides
        // 5 to nested content.
        float f5 = ((DpValue) composer.j(spec)).value + f3;
        CompositionHelper.provideLocals(new ProvidedValueArray[]{DefaultConfig3.DEFAULT_CONFIG.provides(new qg0(j3)), spec.provides(new DpValue(f5))}, ArrayUtils.composableLambda(849208527, new ClickableSurfaceContent(modifier, shape, j, f5, borderStroke2, interactionSource2, z2, valueSupplier, f4, content), composer), composer, 56);
    }

    /**
     * Order matters: the shadow (only when f > 0) comes first, then the border (only when a stroke
     * is given), then the background, and applyShape last.
     */
    public static final rv2 withBackgroundBrush(rv2 modifier, le4 shape, long j, xx borderStroke, float f) {
        rv2 modifier2;
        rv2 modifier3 = ModifierCompanion.INSTANCE;
        if (f > 0.0f) {
            modifier2 = RememberHelper.shadowModifier(0.0f, 0.0f, 0.0f, f, shape, 124895);
        } else {
            modifier2 = modifier3;
        }
        rv2 then = modifier.B0(modifier2);
        if (borderStroke != null) {
            modifier3 = new Border(borderStroke.a, borderStroke.b, shape);
        }
        return AppUtils.applyShape(LabField.background(then.B0(modifier3), j, shape), shape);
    }

    /**
     * Returns j unchanged unless it equals disabledColor and LOCAL_ENABLED is true. In that case
     * an f of 0 returns disabledColor itself.
     */
    public static final long applyDisabledAlpha(long j, float f, xq1 composer) {
        long blend;
        ThemeColors themeColors = (ThemeColors) composer.j(ThemeLocals.LOCAL_COLORS);
        boolean booleanValue = ((Boolean) composer.j(ThemeLocals.LOCAL_ENABLED)).booleanValue();
        long j2 = themeColors.disabledColor;
        int colorConstant = qg0.h;
        if (ColorOps.equalsColor(j, j2) && booleanValue) {
            if (DpValue.dpEquals(f, 0.0f)) {
                blend = j2;
            } else {
                // Overlay alpha grows logarithmically with the elevation
                blend = CompositionHelper.blend(qg0.c(((((float) Math.log(f + 1.0f)) * 4.5f) + 2.0f) / 100.0f, themeColors.disabledBase), j2);
            }
            return blend;
        }
        return j;
    }
}
