/*
 * Compose UI for an IP status card. IpStatusCard emits a full-width box holding a column (header
 * spacer, optional step dots, a clickable row showing the IP), then two circular buttons pinned to
 * one corner. StepDots draws one bar per step and fills the bars before the current step. Both
 * composables follow the Compose change-flag pattern: they pack per-parameter dirty bits, skip the
 * body when nothing changed, and register a restart block so Compose can re-run them alone. One
 * infinite transition drives two alpha animations, and remembered click callbacks are rebuilt only
 * when the values they capture change.
 */
package app.core;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class IpStatusKt {
    /**
     * Colour for active step dots and for the scan button and its label when idle.
     */
    public static final long pulseColor = ColorUtils.ofLong(0xFFC9A84CL);
    /**
     * Colour of the small label under the scan button.
     */
    public static final long labelColor = ColorUtils.ofLong(0xFF8A6B2AL);
    /**
     * Scan button label colour while loading.
     */
    public static final long activeColor = ColorUtils.ofLong(0xFFE8C96AL);
    /**
     * Colour passed to the scan button indicator while loading.
     */
    public static final long inactiveColor = ColorUtils.ofLong(0xFFCF4848L);

    /**
     * Renders the card; $changed carries caller-known change bits, three bits per parameter in
     * argument order, and is merged with the composer's own comparisons below.
     */
    public static final void IpStatusCard(final String ip, final boolean success, final boolean scanning, final boolean isLoading, final int currentStep, final int totalSteps, final Function1 onApply, Composer composer, int $changed) {
        // Fails with NullPointerException at once if onApply is null, before any group is opened.
        onApply.getClass();
        // Opens the restart group that endRestartGroup closes at the end; the fixed key identifies
        // this call site in the slot table.
        composer.startRestartGroup(1090982042);

        // change flags for the seven parameters
        int dirty$iv = $changed | (composer.changedObject(ip) ? 4 : 2)
                                | (composer.changedBoolean(success) ? 32 : 16)
                                | (composer.changedBoolean(scanning) ? 256 : 128)
                                | (composer.changedBoolean(isLoading) ? 2048 : 1024)
                                | (composer.changedInt(currentStep) ? 16384 : 8192)
                                | (composer.changedInt(totalSteps) ? 131072 : 65536)
                                | (composer.changedInstance(onApply) ? 1048576 : 524288);

        // The mask keeps bit 0 and the 'unchanged' bit of each of the seven three-bit slots; it
        // equals 0x92492 only when every slot reads unchanged and bit 0 is clear, which is the one
        // case where the body may be skipped.
        boolean skipPredicate = (0x92493 & dirty$iv) != 599186;
        // Runs the body when something changed or bit 0 forces it; otherwise the previous output
        // is reused through skipToGroupEnd.
        if (composer.shouldExecute(dirty$iv & 1, skipPredicate)) {
            // pulse animation
            InfiniteTransition infiniteTransition = CustomConfigScreen.rememberInfiniteTransition("pulse", composer, 0);
            // Reverse repeat makes each value run up and back, giving a pulse rather than a jump
            // from 1.0 to the start value.
            TweenSpec tweenSpec = UiHelpers.createTweenSpec(900, StandardEasing.INSTANCE, 2);
            RepeatMode mode = RepeatMode.Reverse;
            // pulseAlpha swings between 0.6 and 1.0 with a 900 ms half-cycle.
            State pulseAlpha = CustomConfigScreen.animateFloat(infiniteTransition, 0.6f, 1.0f, UiHelpers.createRestartScope(tweenSpec, mode, 4), "pulseAlpha", composer, 29112, 0);

            // label alpha animation
            TweenSpec tweenSpec2 = UiHelpers.createTweenSpec(1200, SmoothEasing.INSTANCE, 2);
            // labelAlpha is slower and shallower: 0.7 to 1.0 over 1200 ms.
            State labelAlpha = CustomConfigScreen.animateFloat(infiniteTransition, 0.7f, 1.0f, UiHelpers.createRestartScope(tweenSpec2, mode, 4), "labelAlpha", composer, 29112, 0);

            EmptyModifier fillMax = EmptyModifier.INSTANCE;
            Modifier box = SizeKt.fillMaxWidth(fillMax, 1.0f);
            LayoutPolicy center = DefaultSpec.boxMeasurePolicy(CoroutineKeys.boxAlignment, false);
            // The key hash, locals and materialized modifier are read before startNode so they
            // describe the node being emitted.
            int hashCodeResult = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocals();
            Modifier materialized = BuildersKt.materializeModifier(composer, box);
            ComposerHelper.INSTANCE.getClass();
            NodeFactory factory = ComposeNodes.nodeFactory;
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only the setters below update it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order (measure policy, locals, hash, init, modifier);
            // ComposerUpdater.set applies a value only when it differs from the stored one.
            SetBlock setPolicy = ComposeNodes.setMeasurePolicy;
            ComposerUpdater.set(center, setPolicy, composer);
            SetBlock setLocals = ComposeNodes.setLocals;
            ComposerUpdater.set(localMap, setLocals, composer);
            SetBlock setHash = ComposeNodes.setCompositeKeyHash;
            ComposerUpdater.set(hashCodeResult, setHash, composer);
            InitBlock initBlock = ComposeNodes.initNode;
            ComposerUpdater.init(composer, initBlock);
            SetBlock setModifier = ComposeNodes.setModifier;
            ComposerUpdater.set(materialized, setModifier, composer);

            // column inside box
            Modifier rowBox = SizeKt.fillMaxWidth(fillMax, 1.0f);
            // Card background colour comes from the theme's LocalColors, so a theme change
            // recolours the card.
            Modifier bgModifier = ParagraphKt.background(rowBox, ((ThemeValues) composer.consume(ThemeLocals.LocalColors)).cardBackground, BackgroundKt.defaultShape);
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            // Padding by the system bar insets keeps the column content clear of the status and
            // navigation bars.
            Modifier rowModifier = RowKt.padding(bgModifier, ComposerUpdater.currentInsets(composer).systemBars);
            RowMeasurePolicy arrangement = DelayKt.top;
            // The column stacks its children from the top; the same arrangement is reused for the
            // button column later.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, CoroutineKeys.columnAlignment, composer, 0);
            int hashCodeResult2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentLocals();
            Modifier materialized2 = BuildersKt.materializeModifier(composer, rowModifier);

            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(columnPolicy, setPolicy, composer);
            ComposerUpdater.set(localMap2, setLocals, composer);
            ComposeHelpers.updateHashAndInit(hashCodeResult2, composer, setHash, composer, initBlock);
            ComposerUpdater.set(materialized2, setModifier, composer);

            HeaderSpacer.render(null, composer, 0, 1);

            // step dots
            boolean showDots = isLoading && totalSteps > 0;
            // The two replace groups use different keys, so toggling the dots on or off swaps one
            // group for the other without shifting later slots; the else branch emits an empty
            // group for this reason.
            if (showDots) {
                composer.startReplaceGroup(-1858987591);
                // Shifting by 12 moves the currentStep slot (bits 12 to 14) and totalSteps slot
                // (bits 15 to 17) into StepDots' first two slots; the mask drops bit 0. For
                // example, a changed currentStep sets bit 14, which arrives as 4 and tells
                // StepDots not to compare again.
                int dirtyCol = dirty$iv >> 12 & 0x7e;
                StepDots(currentStep, totalSteps, composer, dirtyCol);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1858907828);
                composer.endGroup(false);
            }

            // clickable row with the IP text
            Modifier globeModifier = SizeKt.height(SizeKt.fillMaxWidth(fillMax, 1.0f), 64.0f);
            // applyDirty isolates onApply's slot (bits 19 to 21); 0x100000 there is the 'changed'
            // mark.
            int applyDirty = dirty$iv & 0x380000;
            boolean shouldReRun2 = applyDirty == 0x100000;
            Object onApply2 = composer.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The click callback is rebuilt only when onApply changed or on first composition,
            // when the slot still holds the EMPTY sentinel; otherwise the remembered instance is
            // reused.
            if (shouldReRun2 || onApply2 == empty) {
                onApply2 = new ApplyCallback(2, onApply);
                composer.updateRememberedValue(onApply2);
            }
            // The whole 64-high row is clickable and padded 16 horizontally.
            Modifier globeOffset = UiHelpers2.paddingSymmetricDefaults(BuildersKt.clickable(globeModifier, false, null, (Function0) onApply2, 15), 16.0f, 0.0f, 2);
            VerticalAlign globeAlignment = CoroutineKeys.rowAlignment;
            RowPolicy globeMeasurePolicy = RowLayout.measurePolicy(DelayKt.start, globeAlignment, composer, 48);
            int globeHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap globeLocals = composer.currentLocals();
            Modifier globeFinal = BuildersKt.materializeModifier(composer, globeOffset);

            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(globeMeasurePolicy, setPolicy, composer);
            ComposerUpdater.set(globeLocals, setLocals, composer);
            ComposeHelpers.updateHashAndInit(globeHashCode, composer, setHash, composer, initBlock);
            ComposerUpdater.set(globeFinal, setModifier, composer);

            // The IP text uses the body style read from the typography local.
            TextStyle defaultColors = ((Typography) composer.consume(TypographyLocals.LocalTypography)).bodyStyle;

            // ipDirty isolates ip's slot (bits 1 to 3); a value of 4 means ip changed, so the
            // semantics callback capturing the old ip must be rebuilt.
            int ipDirty = dirty$iv & 0xe;
            boolean ipReEnable = ipDirty == 0x4;
            Object ipLabelComposable = composer.rememberedValue();
            if (ipReEnable || ipLabelComposable == empty) {
                TextSemanticsCallback semanticsCallback = new TextSemanticsCallback(ip, 8);
                ipLabelComposable = semanticsCallback;
                composer.updateRememberedValue(semanticsCallback);
            }
            Function1 ipLabel = (Function1) ipLabelComposable;

            Modifier textModifier = TextFieldKt.semantics(fillMax, false, ipLabel);
            // ipDirty is forwarded as the text's change flags, letting Text.render skip work when
            // the ip string is unchanged.
            Text.render(ip, textModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, defaultColors, composer, ipDirty, 0, 131068);

            // Groups close innermost first: the IP row, then the column; the box stays open for
            // the corner buttons and closes at the end of the body.
            composer.endGroup(true); // end IP row
            composer.endGroup(true); // end column

            // scan button column at the card corner
            BoxAlign cornerAlignment = CoroutineKeys.cornerAlignment;
            // Both corner buttons are aligned through the box scope, so they sit inside the open
            // box rather than the closed column.
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The scan column is aligned to the corner, padded 96 on one edge and offset -84
            // vertically, placing it apart from the status button, which uses 24 and -52.
            Modifier dotFinal = ColorUtils.wrapModifier(ComposeModifiers.offsetVertical(UiHelpers2.paddingEdges(boxScope.align(fillMax, cornerAlignment), 0.0f, 0.0f, 96.0f, 0.0f, 11), -84.0f));

            // Children of this column are aligned to its end edge.
            ColumnPolicy dotMeasurePolicy = ColumnLayout.measurePolicy(arrangement, CoroutineKeys.endAlignment, composer, 48);
            int dotHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap dotLocals = composer.currentLocals();
            Modifier dotFinalMaterialized = BuildersKt.materializeModifier(composer, dotFinal);

            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerUpdater.set(dotMeasurePolicy, setPolicy, composer);
            ComposerUpdater.set(dotLocals, setLocals, composer);
            ComposeHelpers.updateHashAndInit(dotHashCode, composer, setHash, composer, initBlock);
            ComposerUpdater.set(dotFinalMaterialized, setModifier, composer);

            // While loading the label shows a scanning message; otherwise it shows a two-line
            // 'find the best IP' prompt.
            String buttonLabel = isLoading ? "در حال اسکن..." : "بهترین IP را\nپیدا کن";
            long labelFontSize = TextUnits.sp(10);
            long baseColor = IpStatusKt.pulseColor;
            // While loading the label uses activeColor, otherwise pulseColor.
            long buttonColor = isLoading ? IpStatusKt.activeColor : baseColor;

            FontFamily fontFamily = FontFamily.weightHeavy;
            long fontSize = TextUnits.sp(13);

            // While loading the label follows the faster, deeper pulse; when idle it follows the
            // slower labelAlpha, so both states animate at different rhythms.
            float alpha;
            if (isLoading) {
                alpha = ((Number) pulseAlpha.valueState.getValue()).floatValue();
            } else {
                alpha = ((Number) labelAlpha.valueState.getValue()).floatValue();
            }

            Modifier buttonBoxModifier = AppUtils.alpha(fillMax, alpha);

            Text.render(buttonLabel, UiHelpers2.paddingEdges(buttonBoxModifier, 0.0f, 0.0f, 0.0f, 4.0f, 7), buttonColor, labelFontSize, new FontStyleValue(1),
              fontFamily, null, 0L, new TextAlignValue(3), fontSize, 0, false, 0, 0, null, composer, 1597440, 48, 258952);

            // scan button
            boolean spinnerReEnable = (dirty$iv & 0x1c00) == 0x800;
            // The scan callback captures both onApply and isLoading, so it is rebuilt when either
            // slot shows 'changed' (isLoading's mark is 0x800 in bits 9 to 11); otherwise a stale
            // isLoading would be seen on click.
            boolean spinnerReRun = (applyDirty == 0x100000) | spinnerReEnable;
            Object spinnerObj = composer.rememberedValue();
            if (spinnerReRun || spinnerObj == empty) {
                ScanClickCallback scanCallback = new ScanClickCallback(onApply, isLoading);
                spinnerObj = scanCallback;
                composer.updateRememberedValue(scanCallback);
            }
            Function0 spinnerComposable = (Function0) spinnerObj;
            // The 52-sized indicator pulses only while loading and is fully opaque otherwise.
            float spinnerAlpha = isLoading ? ((Number) pulseAlpha.valueState.getValue()).floatValue() : 1.0f;
            Modifier spinnerModifier = AppUtils.alpha(SizeKt.size(fillMax, 52.0f), spinnerAlpha);
            long spinnerColor = isLoading ? IpStatusKt.inactiveColor : baseColor;
            // The remembered callback, modifier, colour and an icon lambda keyed by isLoading are
            // handed to the indicator helper.
            UiHelpers.circularProgressIndicator(spinnerComposable, spinnerModifier, null, spinnerColor, 0L, null,
                    ComposeLambdaKt.composableLambda(1014670415, new IconContent(isLoading, 1, (byte) 0), composer), composer, 12582912, 116);

            // "اسکن IP" text below the button
            Text.render("🌐 اسکن IP", UiHelpers2.paddingEdges(fillMax, 0.0f, 3.0f, 0.0f, 0.0f, 13), IpStatusKt.labelColor, TextUnits.sp(9), null, FontFamily.weightBold, null, TextUnits.sp(1), null, 0L, 0, false, 0, 0, null, composer, 102261174, 0, 261800);

            // Closes the scan button column; the status button below is placed directly in the
            // box.
            composer.endGroup(true); // end button column

            // status button at the card corner
            boolean stateReRun = applyDirty == 0x100000;
            // The status button callback depends only on onApply, so only onApply's 'changed' mark
            // forces a rebuild.
            Object stateObj = composer.rememberedValue();
            if (stateReRun || stateObj == empty) {
                ApplyCallback stateCallback = new ApplyCallback(3, onApply);
                stateObj = stateCallback;
                composer.updateRememberedValue(stateCallback);
            }
            Function0 stateTracker = (Function0) stateObj;

            // Same corner as the scan column but padded 24 and offset -52, so the two do not
            // overlap.
            Modifier stateModifier = ColorUtils.wrapModifier(ComposeModifiers.offsetVertical(UiHelpers2.paddingEdges(boxScope.align(fillMax, cornerAlignment), 0.0f, 0.0f, 24.0f, 0.0f, 11), -52.0f));
            // success takes precedence: a successful result shows the success colour even while
            // scanning; scanning alone gives the scanning colour, and neither gives the idle
            // colour.
            long stateColor = success
                ? StateColors.successColor
                : (scanning ? StateColors.scanningColor : StateColors.idleColor);
            // The icon lambda is keyed by success, so the icon changes with the result.
            UiHelpers.circularProgressIndicator(stateTracker, stateModifier, null, stateColor, 0L, null,
                    ComposeLambdaKt.composableLambda(-983234398, new IconContent(success, 2, (byte) 0), composer), composer, 12582912, 116);

            // Closes the outer box opened at the top of the body.
            composer.endGroup(true); // end box

        } else {
            composer.skipToGroupEnd();
        }

        // A non-null result means Compose keeps a restart scope; its block re-invokes this
        // composable with the same arguments and original $changed when state it read changes.
        ScopeUpdater scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IpStatusCardRestart(ip, success, scanning, isLoading, currentStep, totalSteps, onApply, $changed);
        }
    }

    /**
     * Draws totalSteps bars in a padded full-width row; bars with index below currentStep animate
     * to pulseColor, the rest to a dim colour.
     */
    public static final void StepDots(int currentStep, int totalSteps, Composer composer, int $changed) {
        composer.startRestartGroup(202929012);

        int dirty$iv = $changed;
        // The composer is asked only when the caller left a slot's bits clear; IpStatusCard fills
        // them through its shifted flags, avoiding a second comparison.
        if (($changed & 6) == 0) {
            dirty$iv |= (composer.changedInt(currentStep) ? 4 : 2);
        }
        if (($changed & 0x30) == 0) {
            dirty$iv |= (composer.changedInt(totalSteps) ? 32 : 16);
        }

        // Mask 0x13 keeps bit 0 and each slot's 'unchanged' bit; 18 means both parameters are
        // unchanged and nothing forces a run, so only then is the body skipped.
        int dirtyCheck = dirty$iv & 0x13;
        boolean skipPredicate = dirtyCheck != 18;
        if (composer.shouldExecute(dirty$iv & 1, skipPredicate)) {
            // row of step dots
            Modifier dotsRow = UiHelpers2.paddingSymmetric(SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 16.0f, 4.0f);

            // Bars are spaced 3 apart along the row.
            SpacedArrangement spacedRow = new SpacedArrangement(3.0f, true, new ArrangementAlign(0));
            RowPolicy rowMeasurePolicy = RowLayout.measurePolicy(spacedRow, CoroutineKeys.rowAlignment, composer, 54);

            int hashCodeResult = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocals();
            Modifier materialized = BuildersKt.materializeModifier(composer, dotsRow);

            ComposerHelper.INSTANCE.getClass();
            NodeFactory factory = ComposeNodes.nodeFactory;

            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerUpdater.set(rowMeasurePolicy, ComposeNodes.setMeasurePolicy, composer);
            ComposerUpdater.set(localMap, ComposeNodes.setLocals, composer);
            ComposerUpdater.set(hashCodeResult, ComposeNodes.setCompositeKeyHash, composer);
            ComposerUpdater.init(composer, ComposeNodes.initNode);
            ComposerUpdater.set(materialized, ComposeNodes.setModifier, composer);

            // one dot per step, filled up to the current step
            composer.startReplaceGroup(-1525397038);
            // No bars are drawn when totalSteps is zero or negative; IpStatusCard only calls this
            // when totalSteps is positive.
            for (int i = 0; i < totalSteps; i++) {
                int step = i;
                // Example: currentStep 2 and totalSteps 5 fill bars 0 and 1, leaving bars 2 to 4
                // dim.
                boolean isActive = step < currentStep;

                // Each bar animates its colour over 300 ms under a label built from the step
                // index, so a bar crossing currentStep fades instead of snapping.
                ColorAnimationResult animatedColor = IpAnimations.animateColor(
                    isActive ? pulseColor : ColorUtils.ofLong(4280624432L),
                    UiHelpers.createTweenSpec(300, null, 6),
                    StringUtils.keyOf(step, "dot_"),
                    composer,
                    48,
                    8
                );

                // Weight 1 gives every bar an equal share of the row width, with a fixed height of
                // 4.
                Modifier dotSize = SizeKt.height(new WeightModifier(1.0f, true), 4.0f);
                // Clipping with a 2-radius rounded shape gives the bars rounded ends before the
                // background is painted.
                Modifier dotClipped = AppUtils.clip(dotSize, ShapeFactory.of(2.0f));
                Modifier dotFilled = ParagraphKt.background(dotClipped, ((ColorValue) animatedColor.getValue()).value, BackgroundKt.defaultShape);

                DefaultSpec.box(dotFilled, composer, 0);
            }
            // Closes the replace group around the loop, whose child count changes with totalSteps.
            composer.endGroup(false);

            composer.endGroup(true); // end dots row

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-runs StepDots with the same arguments when state it read
            // changes.
            scopeUpdate.block = new StepDotsRestart(currentStep, totalSteps, $changed);
        }
    }
}
