/*
 * Draws a promotional purchase card in two nested passes. Mode 0 emits a card colored from
 * PromoColors, with the scrim at 35% alpha, and its content is a new PromoBanner built in mode 1
 * from the same context, suppliers and flag. Mode 1 emits, in order, a title, a body text, a row
 * of two accent chips, a filled buy button, two outlined buttons and, when showDivider is false,
 * one more outlined button. Click actions that need the context are cached in composer slots keyed
 * on the context instance, while the two suppliers serve directly as click handlers.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import kotlin.Unit;

/**
 * Promotional purchase card: mode 0 draws the card, mode 1 its column content
 * with title, body, two chips and the action buttons.
 */
public final class PromoBanner implements ComposeFunction3 {
    /**
     * 0 selects the card pass and any other value the content pass; the card pass creates the
     * mode-1 instance itself.
     */
    public final int mode;
    public final Context context;
    public final ValueSupplier primaryContent;
    public final ValueSupplier secondaryContent;
    /**
     * Read only in mode 1: when false, an extra outlined button driven by secondaryContent is
     * added; when true, an empty group stands in its place.
     */
    public final boolean showDivider;

    public PromoBanner(Context context, ValueSupplier primaryContent, boolean showDivider, ValueSupplier secondaryContent, int mode) {
        this.mode = mode;
        this.context = context;
        this.primaryContent = primaryContent;
        this.showDivider = showDivider;
        this.secondaryContent = secondaryContent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedFlags;
                // The second argument is false only when dirty & 0x11 equals exactly 16, e.g.
                // dirty 16 or 18; when shouldCompose returns false, the group is skipped.
                if (composer.shouldCompose(dirty & 1, (dirty & 0x11) != 16)) {
                    long background = PromoColors.background;
                    // The card's content lambda wraps a fresh PromoBanner in mode 1 carrying this
                    // object's context, suppliers and flag.
                    Cards.card(null, 0.0F, ColorUtils.withAlpha(0.35F, PromoColors.scrim), background, 0.0F, 0.0F, 0, null, null,
                            ArrayUtils.composableLambda(-867466193, new PromoBanner(context, primaryContent, showDivider, secondaryContent, 1), composer),
                            composer, 805306368, 499);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedFlags;
                if (composer.shouldCompose(dirty & 1, (dirty & 0x11) != 16)) {
                    TextRenderer.text(StringResources.getString(R.string.novapulse_promo_buy_title, composer), null, PromoColors.titleText,
                            TextUnits.fromSp(15), null, FontWeights.TITLE_WEIGHT, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // The body string comes from ProfileTextUtil.spacerThenString with 6.0F and
                    // the resource id, and is drawn at 12 sp with a 19 sp line height.
                    TextRenderer.text(ProfileTextUtil.spacerThenString(6.0F, R.string.novapulse_promo_buy_body, composer, composer, emptyModifier),
                            null, PromoColors.bodyText, TextUnits.fromSp(12), null, null, null, 0L, null, TextUnits.fromSp(19), 0, false, 0, 0,
                            null, composer, 24576, 48, 260074);
                    UiModifier rowModifier = ProfileTextUtil.spacerThenFillWidth(emptyModifier, 12.0F, composer, emptyModifier, 1.0F);
                    // Row children are spaced 8 units apart; the measure policy is built before
                    // the node starts so it can be set on it below.
                    RowPolicy measurePolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, true, new AlignmentSpec(0)),
                            CoroutineKeys.ROW_ALIGNMENT, composer, 6);
                    // The compound key hash, the current locals and the materialized modifier are
                    // all captured before the node starts, then applied to it once it exists.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // Node set-up runs in a fixed order. The node is started, then created when
                    // the composer is inserting or reused otherwise. Then the measure policy,
                    // locals and composite key are set, the attach update runs, and finally the
                    // modifier is set.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer);
                    NodeUpdater.set(locals, NodeSetters.SET_LOCALS, composer);
                    NodeUpdater.set(hashCode, NodeSetters.SET_COMPOSITE_KEY, composer);
                    NodeUpdater.runUpdate(composer, NodeSetters.ON_ATTACH);
                    NodeUpdater.set(materialized, NodeSetters.SET_MODIFIER, composer);
                    // Both chips share one recipe: a 9-unit rounded shape, a fill of the accent at
                    // 14% alpha and a 1.0 border of the accent at 38% alpha. The first chip uses
                    // the primary accent and the second the secondary accent.
                    RoundedShape firstShape = Shapes.rounded(9.0F);
                    long primaryAccent = PromoColors.primaryAccent;
                    Surfaces.surface(null, firstShape, ColorUtils.withAlpha(0.14F, primaryAccent), 0L, 0.0F,
                            AppUtils.createFloatColor(1.0F, ColorUtils.withAlpha(0.38F, primaryAccent)), PromoContent.FIRST_CHIP, composer,
                            12582912, 57);
                    RoundedShape secondShape = Shapes.rounded(9.0F);
                    long secondaryAccent = PromoColors.secondaryAccent;
                    Surfaces.surface(null, secondShape, ColorUtils.withAlpha(0.14F, secondaryAccent), 0L, 0.0F,
                            AppUtils.createFloatColor(1.0F, ColorUtils.withAlpha(0.38F, secondaryAccent)), PromoContent.SECOND_CHIP, composer,
                            12582912, 57);
                    // Ends the row through LayoutHelpers, with a 12.0F spacer before the buttons.
                    LayoutHelpers.endNodeWithSpacer(composer, true, emptyModifier, 12.0F, composer);
                    // The buy action (ContextAction with 5) is rebuilt only when the context
                    // instance differs or the slot is empty.
                    boolean contextChanged = composer.changedInstance(context);
                    Object buyAction = composer.rememberedValue();
                    if (contextChanged || buyAction == EmptySlot.VALUE) {
                        buyAction = new ContextAction(context, 5);
                        composer.updateRememberedValue(buyAction);
                    }
                    ValueSupplier buyClick = (ValueSupplier) buyAction;
                    // The buy button is full width and 46 units tall with an 11-unit rounded
                    // shape; its colors pair the primary accent with a fixed content color.
                    UiModifier buyModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 46.0F);
                    RoundedShape buyShape = Shapes.rounded(11.0F);
                    CoroutineScopes.button(buyClick, buyModifier, false, buyShape,
                            ButtonColorDefaults.colors(primaryAccent, ComposeUtils.colorOf(4278457630L), 0L, 0L, composer, 12), null, null, null,
                            PromoContent.PRIMARY_BUTTON, composer, 805306416, 484);
                    // The second button's click handler is primaryContent itself, so nothing is
                    // cached for it; it sits below an 8-unit spacer and is 44 units tall.
                    UiModifier secondModifier = SizeModifiers.height(ProfileTextUtil.spacerThenFillWidth(emptyModifier, 8.0F, composer, emptyModifier, 1.0F), 44.0F);
                    RoundedShape secondButtonShape = Shapes.rounded(11.0F);
                    androidx.compose.foundation.BorderStroke outline = AppUtils.createFloatColor(1.0F, ColorUtils.withAlpha(0.55F, PromoColors.outlineColor));
                    Content secondLabel = PromoContent.SECONDARY_BUTTON;
                    CoroutineScopes.outlinedButton(primaryContent, secondModifier, false, secondButtonShape, null, outline, null, secondLabel,
                            composer, 805306416, 436);
                    Spacers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                    // Uses the same caching as the buy action, for ContextAction with 6 behind the
                    // third button.
                    boolean contextChanged2 = composer.changedInstance(context);
                    Object thirdAction = composer.rememberedValue();
                    if (contextChanged2 || thirdAction == EmptySlot.VALUE) {
                        thirdAction = new ContextAction(context, 6);
                        composer.updateRememberedValue(thirdAction);
                    }
                    CoroutineScopes.outlinedButton((ValueSupplier) thirdAction, SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 44.0F),
                            false, Shapes.rounded(11.0F), null, AppUtils.createFloatColor(1.0F, ColorUtils.withAlpha(0.45F, secondaryAccent)), null,
                            PromoContent.TERTIARY_BUTTON, composer, 805306416, 436);
                    // The extra button appears only when showDivider is false, preceded by an
                    // 8-unit spacer inside a keyed group. The else branch opens an empty group
                    // with a different key, so both branches leave the groups balanced.
                    if (!showDivider) {
                        LayoutHelpers.startGroupWithSpacer(8.0F, 137988950, composer, composer, emptyModifier);
                        UiModifier extraModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                        RoundedShape extraShape = Shapes.rounded(11.0F);
                        androidx.compose.foundation.BorderStroke extraOutline = AppUtils.createFloatColor(1.0F, PromoColors.mutedOutline);
                        Content extraLabel = PromoContent.EXTRA_BUTTON;
                        CoroutineScopes.outlinedButton(secondaryContent, extraModifier, false, extraShape, null, extraOutline, null, extraLabel,
                                composer, 805306416, 436);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(138662611);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
