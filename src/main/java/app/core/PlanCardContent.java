/*
 * Draws the body of one sales plan card: a title row with an optional badge, an optional subtitle,
 * a row of info chips, an optional description, a bordered price box and a full-width action
 * button. The accent colour tints the badge, the volume and flexible-device chips, the borders and
 * the button. Each row opens a reusable node, creates or reuses it, then pushes measure policy,
 * locals, key hash and modifier before its children. Optional parts sit in replace groups with
 * fixed keys.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.SalesPlanUiItem;

public final class PlanCardContent implements CardContent {
    public final Context $context;
    /**
     * Packed colour used for the badge, the price-box border, accent-coloured chips and the button
     * container.
     */
    public final long $accent;
    public final SalesPlanUiItem $item;

    public PlanCardContent(SalesPlanUiItem salesPlanUiItem, long j, Context context) {
        this.$item = salesPlanUiItem;
        this.$accent = j;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope scope = (LayoutScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        scope.getClass();
        // When the composer reports that this content need not run, the else branch skips to the
        // group end and what was emitted earlier stays.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // title row: title and optional badge
            UiModifier titleRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            RowPolicy titleRowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = RuntimeSupport.materializeModifier(composer, titleRowModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            // startReusableNode is followed by exactly one of createNode, when the composer is
            // inserting, or useNode, when recomposing existing content; endGroup(true) after the
            // row's children closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, locals, key hash, init, then
            // modifier; the chips row repeats this order.
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSupport.update(titleRowPolicy, setMeasurePolicy, composer);
            NodeSetter setLocals = NodeSetters.setLocals;
            ComposeSupport.update(locals, setLocals, composer);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            ComposeSupport.update(keyHashValue, setKeyHash, composer);
            NodeInit applyInit = NodeSetters.applyInit;
            ComposeSupport.init(composer, applyInit);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeSupport.update(materialized, setModifier, composer);
            SalesPlanUiItem item = this.$item;
            String title = item.getTitle();
            long textPrimary = Palette.textPrimary;
            long titleSize = TextUnits.sp(16);
            FontWeights semiBold = FontWeights.semiBold;
            Texts.text(title, new WeightModifier(1.0f, true), textPrimary, titleSize, null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262056);
            // A blank badge still opens and closes an empty group under another key, so both
            // branches leave one group in place and switching between them swaps one group for the
            // other.
            boolean badgeBlank = StringUtils.isBlank(item.getBadge());
            long accent = this.$accent;
            if (!badgeBlank) {
                composer.startReplaceGroup(794772171);
                // The badge uses an 8-radius rounded shape filled with the accent at 16% alpha and
                // a 1-wide border at 45% accent alpha; a remembered PlanCardPart in mode 0
                // supplies its contents.
                SurfaceHelper.drawBackground(null, Shapes.rounded(8.0f), ColorOps.withAlpha(0.16f, accent), 0L, 0.0f, AppUtils.border(1.0f, ColorOps.withAlpha(0.45f, accent)),
                        ArrayUtils.rememberLambda(1830181368, new PlanCardPart(item, accent, 0), composer), composer, 12582912, 57);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(795438144);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            if (!StringUtils.isBlank(item.getSubtitle())) {
                // spacerInGroup receives the subtitle's group key, and the endGroup(false) after
                // the text closes it; a blank subtitle emits an empty group under its own key.
                ComposeOutlines.spacerInGroup(4.0f, -1405810721, composer, composer, modifier);
                Texts.text(item.getSubtitle(), null, Palette.textSecondary, TextUnits.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1405559900);
                composer.endGroup(false);
            }
            // chips row: volume, duration and devices
            UiModifier chipsModifier = SharedOutlines.spacerThenFillWidth(modifier, 10.0f, composer, modifier, 1.0f);
            // Chips are spaced 8 apart horizontally and aligned to the top.
            RowPolicy chipsPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0f, true, new HorizontalPlacement(0)), Alignments.top, composer, 6);
            int chipsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap chipsLocals = composer.currentLocals();
            UiModifier chipsMaterialized = RuntimeSupport.materializeModifier(composer, chipsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(chipsPolicy, setMeasurePolicy, composer);
            ComposeSupport.update(chipsLocals, setLocals, composer);
            ComposeOutlines.setKeyHashAndInit(chipsKeyHash, composer, setKeyHash, composer, applyInit);
            ComposeSupport.update(chipsMaterialized, setModifier, composer);
            // Volume and duration chips appear only for positive values. For example, volumeGb 0
            // and durationDays 30 give only the days chip and the devices chip. Volume is drawn in
            // the accent colour, days in secondary text colour.
            if (item.getVolumeGb() > 0) {
                composer.startReplaceGroup(1683981213);
                PlanWidgets.infoChip(0, accent, ParcelWriter.formatString(R.string.novapulse_plans_volume_fmt, new Object[]{item.getVolumeGb()}, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1684208009);
                composer.endGroup(false);
            }
            if (item.getDurationDays() > 0) {
                composer.startReplaceGroup(1684263499);
                String days = ParcelWriter.formatString(R.string.novapulse_plans_days_fmt, new Object[]{item.getDurationDays()}, composer);
                PlanWidgets.infoChip(0, Palette.textSecondary, days, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1684507593);
                composer.endGroup(false);
            }
            // The devices chip is always shown: flexible plans use a fixed string in the accent
            // colour, and others format getMaxDevices into a string drawn in secondary text
            // colour.
            String devices;
            if (item.isFlexibleDevices()) {
                devices = SharedOutlines.groupedString(composer, 1684607320, R.string.novapulse_plans_devices_flexible, composer, false);
            } else {
                composer.startReplaceGroup(1684725740);
                devices = ParcelWriter.formatString(R.string.novapulse_plans_devices_fmt, new Object[]{item.getMaxDevices()}, composer);
                composer.endGroup(false);
            }
            PlanWidgets.infoChip(0, item.isFlexibleDevices() ? accent : Palette.textSecondary, devices, composer);
            composer.endGroup(true);
            // A non-blank description follows a spacer of 9; a blank one leaves an empty group.
            if (!StringUtils.isBlank(item.getDescription())) {
                ComposeOutlines.spacerInGroup(9.0f, -1404228016, composer, composer, modifier);
                Texts.text(item.getDescription(), null, Palette.textSecondary, TextUnits.sp(12), null, null, null, 0L, null, TextUnits.sp(19), 0, false, 0,
                        0, null, composer, 24576, 48, 260074);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1403932028);
                composer.endGroup(false);
            }
            Layouts.spacer(composer, SizeModifiers.height(modifier, 12.0f));
            // price box
            RoundedShape priceShape = Shapes.rounded(11.0f);
            long surface = Palette.surface;
            androidx.compose.foundation.BorderStroke priceBorder = AppUtils.border(1.0f, ColorOps.withAlpha(0.28f, accent));
            // The price box fills the width, with rounded 11 corners on the surface colour and a
            // 1-wide border at 28% accent alpha; PlanCardPart in mode 1 supplies its contents.
            SurfaceHelper.drawBackground(SizeModifiers.fillMaxWidth(modifier, 1.0f), priceShape, surface, 0L, 0.0f, priceBorder, ArrayUtils.rememberLambda(-500704839, new PlanCardPart(item, accent, 1), composer), composer, 12582918, 56);
            Layouts.spacer(composer, SizeModifiers.height(modifier, 10.0f));
            // action button, click handler remembered per context
            Context context = this.$context;
            // A new ContextAction is made only when the context changed or nothing is remembered
            // yet, so recompositions with the same context keep one click handler. changed and
            // rememberedValue read the composer's slots in order, so this call order must stay
            // fixed.
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (contextChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new ContextAction(2, context);
                composer.updateRememberedValue(remembered);
            }
            ValueSupplier onClick = (ValueSupplier) remembered;
            // The button is 44 high and full width, with rounded 11 corners, the accent as its
            // first colour and a fixed packed colour as its second.
            UiModifier buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 44.0f);
            RoundedShape buttonShape = Shapes.rounded(11.0f);
            Paddings padding = ButtonStyles.contentPadding;
            long buttonTextColor = PlanWidgets.colorOf(4278457630L);
            Buttons.button(onClick, buttonModifier, false, buttonShape, ButtonStyles.colors(this.$accent, buttonTextColor, 0L, 0L, composer, 12), null, null, null, ButtonContents.planButtonContent, composer, 805306416, 484);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
