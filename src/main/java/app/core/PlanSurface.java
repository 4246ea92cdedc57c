/*
 * Composes a surface box. It derives a background colour, converts a radius to pixels with the
 * local density and chains background, semantics and pointer-input modifiers. It then emits a box
 * node and invokes the content lambda inside it. The semantics and pointer handlers are remembered
 * once for this position, so recompositions reuse the same instances. The node uses the usual
 * create-or-reuse step and setter sequence.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;

public final class PlanSurface implements BinaryFunction {
    public final UiModifier $modifier;
    public final SurfaceShape $alignment;
    public final long $padding;
    public final float $elevation;
    public final BorderSpec $border;
    public final float $radius;
    public final ComposableBlock $content;

    public PlanSurface(UiModifier modifier, SurfaceShape surfaceShape, long j, float f, BorderSpec borderSpec, float f2, ComposableBlock composableBlock) {
        this.$modifier = modifier;
        this.$alignment = surfaceShape;
        this.$padding = j;
        this.$elevation = f;
        this.$border = borderSpec;
        this.$radius = f2;
        this.$content = composableBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        boolean shouldRun = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
        Unit unit = UnitResult.INSTANCE;
        if (shouldRun) {
            // $padding and $elevation are passed to applyDisabledAlpha, whose result is the colour
            // handed to withBackgroundBrush.
            long backgroundColor = SurfaceHelper.applyDisabledAlpha(this.$padding, this.$elevation, composer);
            Object density = composer.consume(CompositionKeys.localDensity);
            float f = this.$radius;
            // toPx on the consumed local density turns $radius into pixels before it reaches
            // withBackgroundBrush.
            UiModifier withBackgroundBrush = SurfaceHelper.withBackgroundBrush(this.$modifier, this.$alignment, backgroundColor, this.$border, ((DensityScale) density).toPx(f));
            Object remembered = composer.rememberedValue();
            Object sentinel_value = ComposerSentinels.EMPTY;
            // Created only when the slot is empty and never keyed, so the same semantics lambda
            // stays for as long as this position lives.
            if (remembered == sentinel_value) {
                remembered = new IndexedLambda(15);
                composer.updateRememberedValue(remembered);
            }
            UiModifier semantics = SemanticsModifiers.semantics(withBackgroundBrush, false, (UnaryFunction) remembered);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == sentinel_value) {
                remembered2 = PointerHandlers.blockAll;
                composer.updateRememberedValue(remembered2);
            }
            // The key is the constant Unit and the handler from PointerHandlers.blockAll is stored
            // only on first composition, so neither changes across recompositions.
            UiModifier withPointerInput = PointerModifiers.pointerInput(semantics, unit, (PointerInputEventHandler) remembered2);
            BoxPolicy policy = BoxPolicies.boxPolicy(Alignments.topStart, true);
            int keyHash = AppUtils.compositeKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = RuntimeSupport.materializeModifier(composer, withPointerInput);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(policy, NodeSetters.setMeasurePolicy, composer);
            ComposeSupport.update(locals, NodeSetters.setLocals, composer);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only for a new node or when it differs from the value read
            // back from the composer.
            if (composer.inserting || !AppUtils.areEqual(composer.rememberedValue(), keyHash)) {
                NodeOutlines.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeSupport.update(materialized, NodeSetters.setModifier, composer);
            Integer valueOf = 0;
            // Content runs with changed flags of 0 inside the open node, before endGroup(true)
            // closes it.
            this.$content.invoke(composer, valueOf);
            composer.endGroup(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
