/*
 * Renders a subscription quota card as a composable lambda whose body is chosen by branch. Branch
 * 0 draws the outer card, tinted by isDark, and passes as its content a copy of this object with
 * branch 1 and the same data. Branch 1 lays out the content: a row with the plan label and name
 * plus a badge, then a row with a quota meter beside a column of remaining traffic, optional usage
 * percentages and a detail box. Each layout node is built in the same order: startNode, create or
 * reuse the node, set measure policy, locals, key hash and modifier, then its children and a
 * closing endGroup.
 */
package app.core;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class QuotaCard implements CardContent {
    /**
     * 0 selects the outer card; any other value selects the inner content.
     */
    public final int branch;
    public final boolean isDark;
    /**
     * A positive value alone makes the card show a bounded quota, even when quotaInfo reports no
     * bounded quota.
     */
    public final long remainingTraffic;
    /**
     * Drives both the meter progress and the colour thresholds, which test the used share 1 -
     * remainingFraction.
     */
    public final float remainingFraction;
    public final int remainingPercent;
    public final int usedPercent;
    public final String title;
    public final String detail;
    public final SubscriptionQuotaInfo quotaInfo;
    public final SubscriptionInfo subscriptionInfo;

    public QuotaCard(boolean isDark, SubscriptionQuotaInfo quotaInfo, SubscriptionInfo subscriptionInfo, long remainingTraffic, float remainingFraction, int remainingPercent, int usedPercent, String title, String detail, int branch) {
        this.branch = branch;
        this.isDark = isDark;
        this.quotaInfo = quotaInfo;
        this.subscriptionInfo = subscriptionInfo;
        this.remainingTraffic = remainingTraffic;
        this.remainingFraction = remainingFraction;
        this.remainingPercent = remainingPercent;
        this.usedPercent = usedPercent;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the changed-flags int; bit 1 and the 0x11 mask feed
        // composer.changed to decide whether the body can be skipped.
        int changedFlags = ((Integer) obj3).intValue();
        switch (this.branch) {
            case 0:
                KeyFactory scope = (KeyFactory) obj;
                Composer composer = (Composer) obj2;
                scope.getClass();
                // When changed returns false the group is skipped, so the previous output stays in
                // place.
                if (composer.changed(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    long color = QuotaColors.background;
                    boolean dark = this.isDark;
                    // The colour argument is primary at 0.52 alpha in dark mode and error at 0.55
                    // alpha otherwise; the content lambda is a branch-1 copy of this card so both
                    // levels show the same data.
                    AppHelper.drawCard(null, 0.0f, dark ? Colors.withAlpha(0.52f, QuotaColors.primary) : Colors.withAlpha(0.55f, QuotaColors.error), color, 0.0f, 0.0f, 5, null, null, ComposableLambdas.composableLambda(1559088177, new QuotaCard(dark, this.quotaInfo, this.subscriptionInfo, this.remainingTraffic, this.remainingFraction, this.remainingPercent, this.usedPercent, this.title, this.detail, 1), composer), composer, 806879232, 435);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            default:
                KeyFactory slotMarker = (KeyFactory) obj;
                Composer composer2 = (Composer) obj2;
                slotMarker.getClass();
                // Same skip rule as branch 0.
                if (composer2.changed(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    Size base = Size.Default;
                    // Outer row spanning the full width; its children are the plan column and the
                    // badge.
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f);
                    HorizontalArrangement rowArrangement = Arrangements.horizontal;
                    VerticalAlignment rowAlignment = CoroutineKeys.rowAlignment;
                    RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, composer2, 54);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap = composer2.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer2, fullWidth);
                    UiNode.instance.getClass();
                    NodeConstructor nodeConstructor = ComposeKeys.constructor;
                    composer2.startNode();
                    // On first composition the node is created; on later ones the existing node is
                    // reused, so the setters below must run in the same order each time.
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    ComposerUtils.set(rowPolicy, setMeasurePolicy, composer2);
                    NodeSetter setLocalMap = ComposeKeys.setLocalMap;
                    ComposerUtils.set(localMap, setLocalMap, composer2);
                    NodeSetter setKeyHash = ComposeKeys.setKeyHash;
                    ComposerUtils.set(Integer.valueOf(keyHash), setKeyHash, composer2);
                    ComposeSlot composeSlot = ComposeKeys.nodeCallback;
                    ComposerUtils.setComposerFn(composer2, composeSlot);
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    ComposerUtils.set(materialized, setModifier, composer2);
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // The plan column takes weight 1, filling the row's width left over after the
                    // badge.
                    WeightModifier planWeight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    VerticalArrangement columnArrangement = Arrangements.vertical;
                    HorizontalAlignment columnAlignment = CoroutineKeys.columnAlignment;
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, composer2, 0);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap2 = composer2.currentLocalMap();
                    Modifier materialized2 = ModifierMaterializer.materialize(composer2, planWeight);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(columnPolicy, setMeasurePolicy, composer2);
                    ComposerUtils.set(localMap2, setLocalMap, composer2);
                    BoxLayout.layoutWithAlignment(keyHash2, composer2, setKeyHash, composer2, composeSlot);
                    ComposerUtils.set(materialized2, setModifier, composer2);
                    // Small label above the plan name, 12sp in the label colour.
                    String planLabel = ComposeUtils.stringResource(R.string.novapulse_sub_plan_label, composer2);
                    long labelColor = QuotaColors.labelColor;
                    long labelSize = TextUnits.sp(12);
                    TextWidgets.text(planLabel, null, labelColor, labelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    Spacers.spacer(composer2, SizeModifiers.height(base, 2.0f));
                    // Plan name: quota info first, then the subscription name, then the app name.
                    SubscriptionQuotaInfo info = this.quotaInfo;
                    String planName = info != null ? info.getPlanName() : null;
                    // A blank plan name counts as missing, so the fallback chain below is used.
                    if (planName != null && StringChecks.isBlank(planName)) {
                        planName = null;
                    }
                    if (planName == null) {
                        String fallbackName = null;
                        SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
                        if (subscriptionInfo != null) {
                            String name = subscriptionInfo.name;
                            // A blank subscription name is skipped too, leaving the fixed fallback
                            // name.
                            if (!StringChecks.isBlank(name)) {
                                fallbackName = name;
                            }
                        }
                        if (fallbackName == null) {
                            planName = "NovaPulse";
                        } else {
                            planName = fallbackName;
                        }
                    }
                    long valueColor = QuotaColors.valueColor;
                    // The chosen plan name is shown at 19sp in the emphasized typeface.
                    long planSize = TextUnits.sp(19);
                    TypefaceOptions emphasized = TypefaceOptions.emphasized;
                    TextWidgets.text(planName, null, valueColor, planSize, null, emphasized, null, 0L, null, 0L, 2, false, 1, 0, null, composer2, 1597440, 24960, 241578);
                    // Closes the plan column opened above.
                    composer2.endGroup(true);
                    RoundedShape badgeShape = ShapeFactory.rounded(9.0f);
                    boolean darkTheme = this.isDark;
                    // The badge's fill and 1-unit border follow isDark: primary when dark, error
                    // otherwise, at 0.16 and 0.45 alpha.
                    Surfaces.drawBackground(null, badgeShape, darkTheme ? Colors.withAlpha(0.16f, QuotaColors.primary) : Colors.withAlpha(0.16f, QuotaColors.error), 0L, 0.0f, AppUtils.border(1.0f, darkTheme ? Colors.withAlpha(0.45f, QuotaColors.primary) : Colors.withAlpha(0.45f, QuotaColors.error)), ComposableLambdas.composableLambda(-1412094928, new TintedComposable(darkTheme, 4, (byte) 0), composer2), composer2, 12582912, 57);
                    BoxLayout.setVisibleWithModifier(composer2, true, base, 16.0f, composer2);
                    Modifier fullWidth2 = SizeModifiers.fillMaxWidth(base, 1.0f);
                    // Second row, again full width, with its children spaced by a 16-unit
                    // arrangement: the meter, then the detail column.
                    RowPolicy rowPolicy2 = RowLayout.rowMeasurePolicy(new Padding(16.0f, true, new PaddingEdge(0)), rowAlignment, composer2, 54);
                    int keyHash3 = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap3 = composer2.currentLocalMap();
                    Modifier materialized3 = ModifierMaterializer.materialize(composer2, fullWidth2);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(rowPolicy2, setMeasurePolicy, composer2);
                    ComposerUtils.set(localMap3, setLocalMap, composer2);
                    BoxLayout.layoutWithAlignment(keyHash3, composer2, setKeyHash, composer2, composeSlot);
                    ComposerUtils.set(materialized3, setModifier, composer2);
                    // Both values below decide whether the meter shows a limited quota or the
                    // unlimited state.
                    long remaining = this.remainingTraffic;
                    float fraction = this.remainingFraction;
                    // No traffic left and no bounded quota reads as unlimited: an empty meter, "∞"
                    // and the primary colour. Otherwise colour goes by the used share (1 - fraction):
                    // above 0.88 error, above 0.7 warning, else success. For example, a fraction of
                    // 0.1 is error, 0.25 is warning and 0.5 is success.
                    boolean limited = remaining > 0L || this.quotaInfo != null && this.quotaInfo.getHasBoundedQuota();
                    // Unlimited forces progress to 0 even when the fraction is not.
                    float progress = limited ? fraction : 0.0f;
                    // Shown as the meter text only when limited, e.g. 37 becomes "37%".
                    int percent = this.remainingPercent;
                    // The meter is drawn at 126 units with the remaining-traffic label underneath.
                    AppHelper.drawQuotaCard(progress, limited ? percent + "%" : "\u221e", ComposeUtils.stringResource(R.string.novapulse_remaining_traffic_label, composer2), !limited ? QuotaColors.primary : 1.0f - fraction > 0.88f ? QuotaColors.error : 1.0f - fraction > 0.7f ? QuotaColors.warning : QuotaColors.success, null, 126.0f, composer2, 196608);
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // The detail column takes weight 1, filling the space the meter leaves, and
                    // spaces its children 8 units apart.
                    WeightModifier detailWeight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    ColumnPolicy columnPolicy2 = ColumnLayout.columnMeasurePolicy(new Padding(8.0f, true, new PaddingEdge(0)), columnAlignment, composer2, 6);
                    int keyHash4 = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap4 = composer2.currentLocalMap();
                    Modifier materialized4 = ModifierMaterializer.materialize(composer2, detailWeight);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(columnPolicy2, setMeasurePolicy, composer2);
                    ComposerUtils.set(localMap4, setLocalMap, composer2);
                    BoxLayout.layoutWithAlignment(keyHash4, composer2, setKeyHash, composer2, composeSlot);
                    ComposerUtils.set(materialized4, setModifier, composer2);
                    // Inner column grouping the remaining-traffic label with the title.
                    ColumnPolicy columnPolicy3 = ColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, composer2, 0);
                    int keyHash5 = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap5 = composer2.currentLocalMap();
                    Modifier materialized5 = ModifierMaterializer.materialize(composer2, base);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(columnPolicy3, setMeasurePolicy, composer2);
                    ComposerUtils.set(localMap5, setLocalMap, composer2);
                    BoxLayout.layoutWithAlignment(keyHash5, composer2, setKeyHash, composer2, composeSlot);
                    ComposerUtils.set(materialized5, setModifier, composer2);
                    TextWidgets.text(ComposeUtils.stringResource(R.string.novapulse_remaining_traffic_label, composer2), null, labelColor, TextUnits.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    TextStyleSpec defaultStyle = TextStyleSpec.DEFAULT;
                    long titleSize = TextUnits.sp(22);
                    // The title is the remaining-traffic text, 22sp and emphasized.
                    TextWidgets.text(this.title, null, valueColor, titleSize, null, emphasized, null, 0L, null, 0L, 0, false, 0, 0, defaultStyle, composer2, 1597440, 0, 130986);
                    // Closes the inner label-and-title column.
                    composer2.endGroup(true);
                    // Each branch opens a replaceable group with its own key so the composer can
                    // tell which one ran; the unlimited branch opens and closes an empty group to
                    // keep the slot structure matched.
                    if (limited) {
                        composer2.startReplaceableGroup(2094536382);
                        // Joins the used and remaining percentages with a bullet, e.g. usedPercent
                        // 63 and percent 37 give the used text for 63, a bullet, then the
                        // remaining text for 37, always in the success colour.
                        TextWidgets.text(ComposeUtils.stringResource(R.string.novapulse_used_pct_fmt, new Object[]{Integer.valueOf(this.usedPercent)}, composer2) + "  \u2022  " + ComposeUtils.stringResource(R.string.novapulse_remaining_pct_fmt, new Object[]{Integer.valueOf(percent)}, composer2), null, QuotaColors.success, TextUnits.sp(12), null, TypefaceOptions.normal, null, 0L, null, 0L, 0, false, 0, 0, defaultStyle, composer2, 1597440, 0, 130986);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(2094994624);
                        composer2.endGroup(false);
                    }
                    // Detail box with a rounded track-coloured background and 1-unit border; its
                    // content shows the detail string.
                    Surfaces.drawBackground(null, ShapeFactory.rounded(9.0f), QuotaColors.trackColor, 0L, 0.0f, AppUtils.border(1.0f, QuotaColors.detailColor), ComposableLambdas.composableLambda(416810077, new ProfileTextComposable(this.detail, 12), composer2), composer2, 12582912, 57);
                    // These two calls close the detail column and then the second row, innermost
                    // first.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipCurrentGroup();
                }
                break;
        }
        // Both branches return Unit, as a Kotlin lambda with no result must.
        return Unit.INSTANCE;
    }
}
