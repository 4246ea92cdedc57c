/*
 * Composable bodies for one sales-plan card, chosen by caseIndex: case 0 draws the plan's badge as
 * small padded text, the default draws a full-width column with a price caption above the price.
 * Both skip their body when the caller's flags allow it and otherwise use textColor for the
 * plan-specific text.
 */
package app.core;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.SalesPlanUiItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SalesPlanItemContent implements Function2 {
    public final int caseIndex;
    public final SalesPlanUiItem item;
    public final long textColor;

    public SalesPlanItemContent(SalesPlanUiItem salesPlanUiItem, long j, int i) {
        this.caseIndex = i;
        this.item = salesPlanUiItem;
        this.textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                // (flags & 3) == 2 with bit 1 clear is the only case in which the body may be
                // skipped.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String badge = this.item.getBadge();
                    long fontSize = Units.spInt(11);
                    TypefaceOptions badgeWeight = TypefaceOptions.badgeWeight;
                    // 11 sp text with 8 by 3 padding and the badge weight.
                    TextKt.Text(badge, PaddingKt.padding(emptyModifier, 8.0F, 3.0F), this.textColor, fontSize, null, badgeWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597488, 0, 262056);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 12.0F, 10.0F);
                    // The column's layout node is built by hand: measure policy, composition
                    // locals and key hash are gathered first, then the node is created on
                    // insertion or reused otherwise.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.DEFAULT, Alignments.DEFAULT_HORIZONTAL, composer2, 0);
                    int iHashCode = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalScope();
                    Modifier modifierMaterialize = BuildersKt.materialize(composer2, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = NodeSetters.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // Node properties are set in this order: measure policy, resolved locals, key
                    // hash, the afterUpdate step, then the materialized modifier.
                    Updater.set(measurePolicy, NodeSetters.setMeasurePolicy, composer2);
                    Updater.set(currentCompositionLocalScope, NodeSetters.setResolvedCompositionLocals, composer2);
                    Updater.set(iHashCode, NodeSetters.setCompositeKeyHash, composer2);
                    Updater.update(composer2, NodeSetters.afterUpdate);
                    Updater.set(modifierMaterialize, NodeSetters.setModifier, composer2);
                    // The caption uses Colors.accent rather than textColor.
                    TextKt.Text(StringsFor.stringResource(R.string.novapulse_plans_price_label, composer2), null, Colors.accent, Units.spInt(11), null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    Layouts.Spacer(composer2, SizeKt.height(emptyModifier, 3.0F));
                    String priceLabel = this.item.getPriceLabel();
                    // A non-blank priceLabel is shown as is; a blank one falls back to priceToman
                    // followed by a space and the Toman suffix, so priceToman 250000 with a blank
                    // label shows 250000 and the suffix.
                    String priceToman = StringUtils.isBlank(priceLabel) ? this.item.getPriceToman() + " تومان" : priceLabel;
                    TextStyle priceStyle = ThemeStyles.priceStyle;
                    long priceSize = Units.sp(15.5d);
                    TypefaceOptions priceBold = TypefaceOptions.priceBold;
                    TextKt.Text(priceToman, null, this.textColor, priceSize, null, priceBold, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer2, 1597440, 0, 130986);
                    // Ends the group holding the column node and its three children.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
