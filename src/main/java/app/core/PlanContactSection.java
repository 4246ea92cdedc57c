/*
 * Compose content for a plan contact section, chosen by kind: kind 0 draws a card, and any other
 * kind draws the card's column of contents. The card branch passes a composable lambda wrapping a
 * new PlanContactSection of kind 1, so the default branch renders inside the card. The column
 * shows a title, a line-spaced description and two full-width buttons. Both buttons' click actions
 * are ContextAction instances built from the same context.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import kotlin.Unit;

public final class PlanContactSection implements ComposeFunction3 {
    public final int kind;
    public final Context context;

    public PlanContactSection(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = UnitValue.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                BoxContentScope boxScope = (BoxContentScope) obj;
                final ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                // The low bit and the 17 mask of the changed flags decide whether to emit
                // anything; when the check fails, the group is skipped and the earlier output is
                // kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    long background = Palette.surface;
                    // The card uses the surface colour as background and the outline colour at 40%
                    // alpha, and its content is the kind 1 lambda under key 9655868.
                    AppHelper.drawCard(null, 0.0f, ColorOps.withAlpha(0.4f, Palette.outline), background, 0.0f, 0.0f, 21, null, null, ComposableLambdas.composableLambda(9655868, new PlanContactSection(context, 1), composer), composer, 806879232, 435);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                final ComposeContext composer2 = (ComposeContext) obj2;
                int intValue2 = (Integer) obj3;
                columnScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Title in the primary text colour at 15sp semibold, read from string
                    // resources for the current composer.
                    TextElements.text(ParcelWriter.stringResource(R.string.novapulse_plans_contact_title, composer2), null, Palette.textPrimary, UnitFactory.sp(15), null, TypefaceOptions.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    // Description at 12sp with a 19sp line height, its text produced by
                    // ProfileTextUtil with 4.0 spacing.
                    TextElements.text(ProfileTextUtil.spacedString(4.0f, R.string.novapulse_plans_contact_desc, composer2, composer2, modifier), null, Palette.textSecondary, UnitFactory.sp(12), null, null, null, 0L, null, UnitFactory.sp(19), 0, false, 0, 0, null, composer2, 24576, 48, 260074);
                    ComposeFactory.spacer(composer2, SizeModifiers.height(modifier, 12.0f));
                    boolean changed = composer2.changed(context);
                    Object remembered = composer2.rememberedValue();
                    Object empty = ComposerSentinels.EMPTY;
                    // The click action is rebuilt only when the context changed or nothing was
                    // remembered yet, so a recomposition reuses the same ContextAction instance.
                    if (changed || remembered == empty) {
                        remembered = new ContextAction(context, 9);
                        composer2.updateRememberedValue(remembered);
                    }
                    ValueSupplier valueSupplier = (ValueSupplier) remembered;
                    ModifierChain fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                    RoundedShape shape = RoundedShapes.rounded(11.0f);
                    PaddingSpec padding = ButtonStyles.defaultPadding;
                    // Filled full-width primary button in the accent colour with 11-radius corners
                    // and the label from ContactSingletons.
                    CoroutineScopes.button(valueSupplier, fillWidth, false, shape, ButtonStyles.buttonColors(Palette.accent, ColorFactory.fromArgb(4278457630L), 0L, 0L, composer2, 12), null, null, null, ContactSingletons.primaryButtonLabel, composer2, 805306416, 484);
                    ComposeFactory.spacer(composer2, SizeModifiers.height(modifier, 8.0f));
                    boolean changed2 = composer2.changed(context);
                    Object remembered2 = composer2.rememberedValue();
                    // The secondary action follows the same remember pattern, using ContextAction
                    // kind 8.
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ContextAction(context, 8);
                        composer2.updateRememberedValue(remembered2);
                    }
                    // Outlined button with the same width and corner radius as the filled one,
                    // paired with the outline colour at half alpha and the secondary label.
                    CoroutineScopes.outlinedButton((ValueSupplier) remembered2, SizeModifiers.fillMaxWidth(modifier, 1.0f), false, RoundedShapes.rounded(11.0f), null, AppUtils.createFloatColor(1.0f, ColorOps.withAlpha(0.5f, Palette.outline)), null, ContactSingletons.secondaryButtonLabel, composer2, 805306416, 436);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
