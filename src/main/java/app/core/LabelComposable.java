/*
 * Draws content inside a surface with click handling through the two-argument i call. When the
 * composer check on the flags passes, it builds the modifier chain from the stored settings, hands
 * a box policy, locals, key and modifier to the composer, invokes content with flags 0 and then
 * calls composer.p(true). Otherwise it calls composer.V().
 */
package app.core;

public final class LabelComposable implements vp1 {
    public final rv2 modifier;
    public final le4 shape;
    public final long color;
    public final float elevation;
    public final xx border;
    public final ox2 interactionSource;
    public final boolean enabled;
    public final ValueSupplier onClick;
    public final float shadowElevation;
    public final Content content;

    public LabelComposable(rv2 modifier, le4 shape, long color, float elevation, xx border, ox2 interactionSource, boolean enabled, ValueSupplier onClick, float shadowElevation, Content content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        xq1 composer = (xq1) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags that equal 2 after masking with 3 give false; flags 0 or 3 give true.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            fw1 indication = v52.a;
            hv2 layer = hv2.W;
            rv2 base = this.modifier.B0(layer);
            // The surface receives this value, built from color, elevation and the composer, and
            // never the raw color field.
            long surfaceColor = bq4.d(this.color, this.elevation, composer);
            Object density = composer.j(ql0.h);
            float shadow = this.shadowElevation;
            // shadowElevation goes through the density read from ql0.h, so bq4.c receives shadowPx
            // rather than the stored float.
            float shadowPx = ((bz0) density).F(shadow);
            rv2 surface = bq4.c(base, this.shape, surfaceColor, this.border, shadowPx);
            i04 ripple = g04.a(0.0f, 7, 0L, false);
            ValueSupplier click = this.onClick;
            rv2 clickable = vu0.H(iz2.n(surface, this.interactionSource, ripple, this.enabled, null, click, 24));
            js2 boxPolicy = jy.c(CoroutineKeys.X, true);
            int compositeKey = l62.F(composer);
            qf3 locals = composer.l();
            rv2 boxModifier = iz2.Q(composer, clickable);
            wk0.j.getClass();
            pl0 factory = vk0.b;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            gz1.J(boxPolicy, vk0.f, composer);
            gz1.J(locals, vk0.e, composer);
            lf setKey = vk0.g;
            // The key setter is skipped only when S is false and l62.q finds that compositeKey
            // matches composer.P().
            if (composer.S || !l62.q(composer.P(), compositeKey)) {
                py4.i(compositeKey, composer, compositeKey, setKey);
            }
            gz1.J(boxModifier, vk0.d, composer);
            Integer zero = 0;
            // content runs after the policy, locals, key and modifier are handed over, and before
            // p(true).
            this.content.i(composer, zero);
            composer.p(true);
        } else {
            composer.V();
        }
        return r85.a;
    }
}
