/*
 * Composable lambda body with two variants, chosen by kind. Variant 0 emits a full-width row
 * holding a filled primary button and, when the provider is CLOUDFRONT, an outlined retry button.
 * While state.inProgress is set and totalCount is positive, it then adds a progress bar and a
 * count line below the row. Any other kind draws a tinted card whose content is a remembered
 * variant-0 instance built from the same captured fields, so both variants render the same data.
 * Each variant calls skipToGroupEnd when the composer's changed flags say it need not run.
 */
package app.core;

import kotlin.Unit;

public final class CloudFrontBannerContent implements ComposeFunction3 {
    /**
     * Selects the branch in invoke: 0 renders the row content, and every other value renders the
     * card wrapper.
     */
    public final int kind;
    public final MainUiState2 $config;
    public final ValueSupplier $onClick;
    public final ConsumerAction $state;
    public final CdnProvider $mode;
    public final ValueSupplier $onRetry;

    public CloudFrontBannerContent(MainUiState2 ui2, ValueSupplier supplier, ConsumerAction function1, CdnProvider cdnProvider, ValueSupplier supplier2, int i) {
        this.kind = i;
        this.$config = ui2;
        this.$onClick = supplier;
        this.$state = function1;
        this.$mode = cdnProvider;
        this.$onRetry = supplier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.kind;
        Unit unit = VoidResult.INSTANCE;
        switch (variant) {
            case 0: {
                // obj is not read; obj2 is the composer and obj3 the boxed changed-flags int.
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // The body runs only when shouldRun allows it for the low bits of changed;
                // otherwise the else branch calls skipToGroupEnd and the earlier output is kept.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    UiModifier fullWidth = SizeModifiers.fillWidth(root, 1.0F);
                    LayoutPolicy policy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentSpec(0)), Alignments.centerVertically, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    // Node setup order: start a reusable node, then create it while inserting or
                    // reuse the existing one. Next push the measure policy, locals and key hash,
                    // run the attach initializer and set the modifier. The later end(true) closes
                    // this node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.updateNode(policy, UiNodeSetters.setMeasurePolicy, composer);
                    ComposeUtils.updateNode(locals, UiNodeSetters.setLocals, composer);
                    ComposeUtils.updateNode(keyHash, UiNodeSetters.setKeyHash, composer);
                    ComposeUtils.initNode(composer, UiNodeSetters.onAttach);
                    ComposeUtils.updateNode(materialized, UiNodeSetters.setModifier, composer);
                    MainUiState2 state = this.$config;
                    boolean stateChanged = composer.changedObject(state);
                    ValueSupplier onClick = this.$onClick;
                    boolean changed1 = stateChanged | composer.changedInstance(onClick);
                    ConsumerAction callback = this.$state;
                    boolean changed2 = changed1 | composer.changedInstance(callback);
                    CdnProvider mode = this.$mode;
                    boolean changed3 = changed2 | composer.changedInt(mode.ordinal());
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerSentinels.EMPTY;
                    // PrimaryClickAction is rebuilt only when the state, onClick, callback or the
                    // mode's ordinal changed, or when nothing has been remembered yet (the EMPTY
                    // sentinel). Otherwise the cached instance is reused across recompositions.
                    if (changed3 || remembered == empty) {
                        remembered = new PrimaryClickAction(state, onClick, callback, mode);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier clickAction = (ValueSupplier) remembered;
                    if (!(1.0F > 0.0)) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    RoundedShape shape = CornerShapes.rounded(11.0F);
                    ButtonSpec buttonSpec = ButtonColorsFactory.DEFAULT;
                    // These values are read before the row content is built; completed and total
                    // are used later by the progress section.
                    boolean inProgress = state.inProgress;
                    int completed = state.completedCount;
                    int total = state.totalCount;
                    // Button colours depend on inProgress: activeColor with contentColor while in
                    // progress, otherwise primaryColor with a fixed ARGB content colour.
                    Buttons.filledButton(clickAction, weight, false, shape,
                            ButtonColorsFactory.colors(inProgress ? AppPalette.activeColor : AppPalette.primaryColor, inProgress ? ColorTools.contentColor : ColorFactory.fromArgb(4278457630L), 0L, 0L, composer, 12), null, null,
                            null, LambdaCache.rememberLambda(356202940, new ButtonLabel(state, 1), composer), composer, 805306368, 484);
                    // Each branch opens and ends its own replace group with a distinct key, so the
                    // slot layout stays consistent whichever mode is shown; the non-CLOUDFRONT
                    // branch emits an empty group.
                    if (mode == CdnProvider.CLOUDFRONT) {
                        composer.startReplaceGroup(1056401414);
                        // The retry button is disabled while state.actionPending is set.
                        boolean enabled = !state.actionPending;
                        float weightValue = 0.85F;
                        if (!(0.85F > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        WeightModifier retryWeight = new WeightModifier(0.85F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true);
                        RoundedShape retryShape = CornerShapes.rounded(11.0F);
                        StrokeSpec stroke = DrawModifiers.stroke(1.0F, AppPalette.borderColor);
                        RememberedLambda label = LambdaCache.rememberLambda(-1260422465, new ButtonLabel(state, 2), composer);
                        Buttons.outlinedButton(this.$onRetry, retryWeight, enabled, retryShape, null, stroke, null, label, composer, 805306368, 432);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1057238166);
                        composer.end(false);
                    }
                    // Closes the row node, so the progress bar, spacers and text below are emitted
                    // after the row, not inside it.
                    composer.end(true);
                    // The total > 0 test keeps the ratio from being computed with a zero total.
                    // For example, completed 3 and total 4 give 0.75, while completed 5 and total
                    // 4 give 1.25, which is clamped to 1.
                    if (state.inProgress && total > 0) {
                        composer.startReplaceGroup(1816487624);
                        float progress = RangeMath.clamp((float) completed / total, 0.0F, 1.0F);
                        Spacers.spacer(composer, SizeModifiers.height(root, 10.0F));
                        boolean progressChanged = composer.changedFloat(progress);
                        Object rememberedProgress = composer.rememberedValue();
                        // The progress supplier is re-created only when the clamped value changes,
                        // so the indicator reads the current fraction.
                        if (progressChanged || rememberedProgress == empty) {
                            rememberedProgress = (ValueSupplier) () -> Float.valueOf(progress);
                            composer.updateRememberedValue(rememberedProgress);
                        }
                        ProgressIndicators.linear((ValueSupplier) rememberedProgress, DrawModifiers.clip(SizeModifiers.height(SizeModifiers.fillWidth(root, 1.0F), 6.0F), CornerShapes.rounded(999.0F)), AppPalette.primaryColor, AppPalette.trackColor, 0, 0.0F,
                                null, composer, 0);
                        Spacers.spacer(composer, SizeModifiers.height(root, 6.0F));
                        // Example: 3 done out of 4 with label L gives "3 / 4  •  L".
                        String text = completed + " / " + total + "  \u2022  " + state.progressLabel;
                        TextStyleSpec style = AppFonts.bodyStyle;
                        Texts.text(text, null, AppPalette.secondaryText, TextUnits.sp(12), null, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer,
                                24576, 24960, 110570);
                        composer.end(false);
                        // Returns early after closing the progress group; the final return covers
                        // the path where the empty group was emitted instead.
                        return unit;
                    }
                    composer.startReplaceGroup(1817542802);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Draws a card tinted with primaryColor at 0.36 alpha. Its content is a
                    // remembered CloudFrontBannerContent with kind 0 that carries the same five
                    // captured values.
                    AppHelper.drawCard(null, 0.0F, ColorTools.withAlpha(0.36F, AppPalette.primaryColor), 0L, 0.0F, 0.0F, 21, null, null,
                            LambdaCache.rememberLambda(1532010896, new CloudFrontBannerContent(this.$config, this.$onClick, this.$state, this.$mode, this.$onRetry, 0), composer), composer, 806879232, 443);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
