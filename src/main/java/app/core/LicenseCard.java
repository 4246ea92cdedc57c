/*
 * Composable column content for a license card, invoked with a ColumnScope, a Composer and change
 * flags. It always renders a title, a hint and a spacer, then branches on isPrimary: the primary
 * case shows an activation progress view, and otherwise it shows an input area forced left to
 * right, a filled button enabled once subtitle is non-blank, and an outlined button wired to
 * action. All inputs are fixed at construction and reread on each invoke.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import com.quietstorm.ng.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LicenseCard implements CardContent {
    /**
     * Passed as the outlined button's first argument in the non-primary branch.
     */
    public final Function0 action;
    public final String title;
    /**
     * Text whose blankness decides whether the filled button is enabled; also passed to the input
     * content.
     */
    public final String subtitle;
    /**
     * Passed to the input content and as the filled button's first argument.
     */
    public final Function0 icon;
    public final boolean isPrimary;
    /**
     * Used with title only in the primary branch, by the activation progress view.
     */
    public final int labelResId;
    /**
     * Forwarded to the input content lambda in the non-primary branch.
     */
    public final Function1 contentBuilder;

    public LicenseCard(boolean isPrimary, int labelResId, String title, String subtitle, Function0 icon, Function0 action, Function1 contentBuilder) {
        super();
        this.isPrimary = isPrimary;
        this.labelResId = labelResId;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.contentBuilder = contentBuilder;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changedObj) {
        ColumnScope columnScopeArg = (ColumnScope) columnScope;
        Composer composerArg = (Composer) composer;
        int changed = (Integer) changedObj;
        // Fails with NullPointerException if no column scope is supplied.
        columnScopeArg.getClass();

        // Bit 4 set with bit 0 clear means the caller reports no change and no forced run, so the
        // content is skipped; for example changed 16 skips, while 0 or 17 runs the body.
        if (composerArg.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Title
            String titleText = StringResources.getString(R.string.novapulse_license_card_title, composerArg);
            long titleColor = Palette.textPrimary;
            FontFamily weight700 = FontFamily.weightBold;
            long titleFontSize = TextUnits.sp(17);
            Text.render(titleText, null, titleColor, titleFontSize, null, weight700, null, 0L, null, 0L, 0, false, 0, 0, null, composerArg, 1597440, 0, 262058);

            // Hint
            EmptyModifier hintModifier = EmptyModifier.INSTANCE;
            float hintTopPadding = 6.0f;
            // The helper receives the 6-unit top padding, the hint resource and the modifier; its
            // returned string is the hint text.
            String hintText = StringUtils.spacedString(hintTopPadding, R.string.novapulse_license_card_hint, composerArg, composerArg, hintModifier);
            long hintColor = Palette.textSecondary;
            long hintFontSize = TextUnits.sp(13);
            long hintLineHeight = TextUnits.sp(20);
            // A 20 line height for 13-size text gives the multi-line hint extra spacing.
            Text.render(hintText, null, hintColor, hintFontSize, null, null, null, 0L, null, hintLineHeight, 0, false, 0, 0, null, composerArg, 24576, 48, 260074);

            // Hint spacer
            float hintSpacerSize = 14.0f;
            Modifier spacerSizeModifier = SizeKt.height(hintModifier, hintSpacerSize);
            // A 14-high spacer separates the hint from the branch content.
            ColumnKt.spacer(composerArg, spacerSizeModifier);

            // Content branching
            boolean isPrimary = this.isPrimary;
            // The two branches use distinct replace-group keys so flipping isPrimary replaces one
            // group with the other instead of misreading slots.
            if (isPrimary) {
                composerArg.startReplaceGroup(305412965);
                UiHelpers.showActivationProgress(labelResId, title, (xq1) composerArg, 0);
                composerArg.endGroup(false);
            } else {
                composerArg.startReplaceGroup(305718594);
                String subtitleText = subtitle;
                Function0 iconFn = icon;

                // input content is always laid out left to right
                ColorUtils.provideLocal(CompositionLocals.layoutDirection.provides(LayoutDirection.Ltr),
                        ComposeLambdaKt.composableLambda(-2093846785, new LicenseInputContent(subtitleText, iconFn, contentBuilder, 12), composerArg),
                        composerArg, 56);

                Modifier iceModifier = SizeKt.height(hintModifier, hintSpacerSize);
                ColumnKt.spacer(composerArg, iceModifier);

                // Primary button, enabled once text is entered
                boolean iceNotEmpty = !TextChecks.isBlank(subtitleText);
                // The filled button spans full width at height 50 with corner radius 13.
                Modifier primaryModifier = SizeKt.height(SizeKt.fillMaxWidth(hintModifier, 1.0f), 50.0f);
                RoundedCornerShape primaryShape = ShapeFactory.of(13.0f);
                ContentPadding defaultPadding = ButtonStyles.defaultPadding;
                // Colours are given for enabled and disabled states, so the blank-subtitle case
                // shows the disabled pair.
                Buttons.filledButton(iconFn, primaryModifier, iceNotEmpty, primaryShape,
                        ButtonStyles.filledColors(Palette.accent, ColorUtils.ofLong(4278457630L), Palette.surface, Palette.disabled, composerArg, 0),
                        null, null, null, BackgroundKt.primaryButtonContent, composerArg, 805306416, 480);

                // Secondary Button
                Modifier buttonModifier = StringUtils.spacedFillWidth(hintModifier, 9.0f, composerArg, hintModifier, 1.0f);
                // The outlined button is 46 high, slightly shorter than the filled one.
                buttonModifier = SizeKt.height(buttonModifier, 46.0f);

                float buttonCorner = 13.0f;
                long buttonBorderColor = Palette.outline;
                RoundedCornerShape buttonShape = ShapeFactory.of(buttonCorner);
                BorderStroke borderStroke = HomeWidgets.border(1.0f, buttonBorderColor);
                // Its content colour reuses the title's primary text colour.
                ButtonColorSet buttonTextStyle = ButtonStyles.outlinedColors(0L, titleColor, composerArg, 13);

                ButtonContent buttonContent = BackgroundKt.secondaryButtonContent;
                Buttons.outlinedButton(action, buttonModifier, false, buttonShape, buttonTextStyle, borderStroke, null, buttonContent, composerArg, 805306416, 420);

                // Closes the non-primary replace group opened at the start of this branch.
                composerArg.endGroup(false);
            }
        } else {
            // Reuses the previously emitted content when the flags allowed skipping.
            composerArg.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
