/*
 * Renders one of three composable bodies, selected by caseIndex, from five untyped slots whose
 * meaning depends on which constructor filled them. Case 0 draws a tinted card whose content is a
 * remembered copy of this object with index 1, so case 1 supplies the per-app proxy settings: a
 * title, an enable switch and, only when enabled, a summary with the app count, a clickable card
 * and, while expanded is true, a text field. The default case draws the update section: a version
 * line and a status surface in a row, an update card only when enabled, and a check button. Each
 * body runs only when the composer's skip check passes, and each replace group it opens is ended
 * with endSkip(false) on the same branch.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.CheckUpdateResult;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProxyScreenContent implements ComposeFunction3 {
    // Selects which of the three composable bodies invoke renders.
    public final int caseIndex;
    public final boolean isEnabled;
    /**
     * The five slots below hold different values per constructor: stateA holds onToggle or
     * onUpdate, stateB holds onTextChange or uiState, appSet holds the app set or onCheck,
     * versionName holds expanded or version, and stateC holds text or result. invoke casts them
     * back for each case.
     */
    public final kotlin.Function stateA;
    public final Object stateB;
    public final Object appSet;
    public final Object versionName;
    public final Object stateC;

    /**
     * Stores the per-app proxy values under the given index; case 0 calls this with index 1 to
     * build its own card content.
     */
    public ProxyScreenContent(boolean isEnabled, Function1 onToggle, Set set, Function1 onTextChange, MutableState expanded, MutableState text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.isEnabled = isEnabled;
        this.stateA = onToggle;
        this.appSet = set;
        this.stateB = onTextChange;
        this.versionName = expanded;
        this.stateC = text;
    }

    /**
     * Fixes the index at 2 so that invoke takes its default branch, which draws the update card.
     */
    public ProxyScreenContent(boolean isEnabled, Function0 onUpdate, UpdateUiState uiState, Function0 onCheck, String version, CheckUpdateResult result) {
        this.caseIndex = 2;
        this.isEnabled = isEnabled;
        this.stateA = onUpdate;
        this.stateB = uiState;
        this.appSet = onCheck;
        this.versionName = version;
        this.stateC = result;
    }

    /**
     * Reads every slot into locals and casts them to the types of the chosen case. An index other
     * than 0 or 1 falls to the default branch, whose casts expect the values of the update
     * constructor.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object stateC = this.stateC;
        Object stateB = this.stateB;
        kotlin.Function stateA = this.stateA;
        Object appSet = this.appSet;
        Object versionName = this.versionName;
        switch (i) {
            case 0: {
                Function1 onToggle = (Function1) stateA;
                Set set = (Set) appSet;
                Function1 onTextChange = (Function1) stateB;
                MutableState expanded = (MutableState) versionName;
                MutableState text = (MutableState) stateC;
                KeyFactory keyFactory = (KeyFactory) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                keyFactory.getClass();
                // The body runs only when composer.shouldExecute passes, and a failed check skips
                // the group. The second argument is false when bits 0x11 of changed equal 16: for
                // example, changed 16 gives false and 17 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The card content is a remembered lambda under a fixed key that wraps a fresh
                    // copy of this object with index 1. So the settings body below runs as the
                    // card's content, with the same callbacks and state.
                    AppHelper.drawCard(null, 0.0F, Color.copy(0.35F, AppColors.accent), 0L, 0.0F, 0.0F, 6, null, null,
                            ArrayUtils.rememberLambda(-1900618093, new ProxyScreenContent(this.isEnabled, onToggle, set, onTextChange, expanded, text, 1), composer), composer, 806879232, 443);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function1 onToggle = (Function1) stateA;
                Set set = (Set) appSet;
                Function1 onTextChange = (Function1) stateB;
                MutableState expanded = (MutableState) versionName;
                MutableState text = (MutableState) stateC;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = ParcelWriter.stringResource(R.string.title_pref_per_app_proxy, composer);
                    long colorOf = AppColors.accent;
                    CoroutineScopes.iconTitle(R.drawable.ic_per_apps_24dp, title, new Color(colorOf), composer, 0, 0);
                    String enableLabel = ProfileTextUtil.layoutPaddedText(8.0F, R.string.per_app_proxy_settings_enable, composer, composer, companion);
                    String description = ParcelWriter.stringResource(R.string.qsn3d_per_app_desc, composer);
                    // The toggle handler is rebuilt from onToggle and expanded only when onToggle
                    // changed or nothing is remembered yet; otherwise recompositions reuse the
                    // same handler instance.
                    boolean toggleChanged = composer.changed(onToggle);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    if (toggleChanged || rememberedValue == empty) {
                        rememberedValue = new ValueChangeAction(onToggle, expanded, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 toggleHandler = (Function1) rememberedValue;
                    boolean enabled = this.isEnabled;
                    CoroutineScopes.switchItem(enableLabel, description, enabled, toggleHandler, composer, 0);
                    // Each branch opens a replace group with its own key and closes it with
                    // endSkip(false), which keeps the group structure distinct between the enabled
                    // and disabled layouts.
                    if (enabled) {
                        composer.startReplaceGroup(-758870976);
                        Modifier dividerModifier = Paddings.paddingSymmetricDefaults(companion, 0.0F, 9.0F, 1);
                        long mutedColor = AppColors.muted;
                        BuildersKt.divider(dividerModifier, 0.0F, Color.copy(0.6F, mutedColor), composer, 6, 2);
                        // The summary is formatted with the number of entries in the app set, read
                        // from set.size() each time this body runs.
                        TextKt.text(ParcelWriter.formattedStringResource(R.string.novapulse_per_app_summary_proxy_fmt, new Object[]{set.size()}, composer),
                                null, AppColors.secondaryText, Units.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                24576, 0, 262122);
                        Modifier rowModifier = ProfileTextUtil.measurePadding(companion, 10.0F, composer, companion, 1.0F);
                        RowPolicy rowPolicy = Springs.rememberPolicy(new SpacedArrangement(8.0F, true, new SpringItem(0)), CoroutineKeys.springKey, composer, 54);
                        int keyHash = Long.hashCode(composer.compositionKey);
                        CompositionScope currentScope = composer.currentScope();
                        Modifier materialize = BuildersKt.materialize(composer, rowModifier);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory nodeFactory = ComposeSetters.NODE_FACTORY;
                        // Opens the row's layout node, creating it when the composer is inserting
                        // and reusing the existing one otherwise. The policy, scope, key hash,
                        // init callback and modifier are then applied in that order before any
                        // children are emitted.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(rowPolicy, ComposeSetters.SET_POLICY, composer);
                        Updater.set(currentScope, ComposeSetters.SET_SCOPE, composer);
                        Updater.set(keyHash, ComposeSetters.SET_KEY, composer);
                        Updater.init(composer, ComposeSetters.ON_INIT);
                        Updater.set(materialize, ComposeSetters.SET_MODIFIER, composer);
                        // Unlike the toggle handler, this click action is created only when the
                        // slot is empty and is never rebuilt; it is built from expanded alone.
                        Object clickValue = composer.rememberedValue();
                        if (clickValue == empty) {
                            clickValue = new StateResetAction(expanded, 23);
                            composer.updateRememberedValue(clickValue);
                        }
                        Function0 onClick = (Function0) clickValue;
                        Modifier fillWidth = SizeKt.fillWidth(companion, 1.0F);
                        RoundedCorner shape = RoundedCorners.of(10.0F);
                        ContentColors contentColors = Brushes.DEFAULT_COLORS;
                        // The card's container color follows expanded: the highlight color when
                        // true, otherwise a 0.16 copy of the outline color.
                        long containerColor = ((Boolean) expanded.getValue()).booleanValue() ? AppColors.highlight : Color.copy(0.16F, AppColors.outline);
                        long outlineColor = AppColors.outline;
                        CoroutineScopes.card(onClick, fillWidth, false, shape, Brushes.colors(containerColor, outlineColor, 0L, 0L, composer, 12), null, Borders.stroke(1.0F, Color.copy(0.4F, outlineColor)),
                                null, ArrayUtils.rememberLambda(549804354, new ComposeLambdaHost(10, set, expanded), composer), composer, 805306422, 420);
                        // Closes the row node opened above. In this file, endSkip(true) follows
                        // node openings, while group ends pass false.
                        composer.endSkip(true);
                        // The text field appears only while expanded is true; the other branch
                        // still opens and closes its own replace group.
                        if ((Boolean) expanded.getValue()) {
                            Layouts.spacerWithGroup(10.0F, -756904367, composer, composer, companion);
                            String value = (String) text.getValue();
                            Modifier fieldWidth = SizeKt.fillWidth(companion, 1.0F);
                            long highlight = AppColors.highlight;
                            long primaryText = AppColors.primaryText;
                            ThemeColors theme = ThemeBuilder.buildTheme(primaryText, primaryText, highlight, highlight, 0L, null, outlineColor, mutedColor, composer, 2147477452);
                            RoundedCorner fieldShape = RoundedCorners.of(10.0F);
                            // Uses the same caching rule as the toggle handler, keyed on
                            // onTextChange and built with text.
                            boolean textChanged = composer.changed(onTextChange);
                            Object textHandler = composer.rememberedValue();
                            if (textChanged || textHandler == empty) {
                                textHandler = new ValueChangeAction(onTextChange, text, 11);
                                composer.updateRememberedValue(textHandler);
                            }
                            // Shows the current text value in a full-width field, with
                            // CardParts.packagePlaceholder as the placeholder and the theme built
                            // above from the primary, highlight, outline and muted colors.
                            ServerScreen.textField(value, (Function1) textHandler, fieldWidth, false, false, null, null, CardParts.packagePlaceholder, null, null, null, null,
                                    null, true, 0, 0, fieldShape, theme, composer, 12583296, 12582912, 1965944);
                            composer.endSkip(false);
                        } else {
                            composer.startReplaceGroup(-755645457);
                            composer.endSkip(false);
                        }
                        // Ends the group opened for the enabled branch.
                        composer.endSkip(false);
                    } else {
                        composer.startReplaceGroup(-755627601);
                        composer.endSkip(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function0 onUpdate = (Function0) stateA;
                UpdateUiState uiState = (UpdateUiState) stateB;
                Function0 onCheck = (Function0) appSet;
                String version = (String) versionName;
                CheckUpdateResult result = (CheckUpdateResult) stateC;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier rowWidth = SizeKt.fillWidth(companion, 1.0F);
                    RowPolicy rowPolicy = Springs.rememberPolicy(DelayKt.DEFAULT, CoroutineKeys.springKey, composer, 54);
                    int keyHash = Long.hashCode(composer.compositionKey);
                    CompositionScope currentScope = composer.currentScope();
                    Modifier materialize = BuildersKt.materialize(composer, rowWidth);
                    UiNode.COMPANION.getClass();
                    ComposeNodeFactory nodeFactory = ComposeSetters.NODE_FACTORY;
                    // Opens the outer full-width row node. Its setters are kept in locals so that
                    // the nested column below can reuse them.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeSetters.SET_POLICY;
                    Updater.set(rowPolicy, setPolicy, composer);
                    NodeSetter setScope = ComposeSetters.SET_SCOPE;
                    Updater.set(currentScope, setScope, composer);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKey = ComposeSetters.SET_KEY;
                    Updater.set(keyHashValue, setKey, composer);
                    NodeInit onInit = ComposeSetters.ON_INIT;
                    Updater.init(composer, onInit);
                    NodeSetter setModifier = ComposeSetters.SET_MODIFIER;
                    Updater.set(materialize, setModifier, composer);
                    // The column gets a weight of 1.0 inside the row; its node is opened and
                    // configured with the same setters as the row.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy columnPolicy = Remember.rememberKey(DelayKt.TOP, CoroutineKeys.cornerKey, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compositionKey);
                    CompositionScope columnScopeState = composer.currentScope();
                    Modifier columnModifier = BuildersKt.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(columnPolicy, setPolicy, composer);
                    Updater.set(columnScopeState, setScope, composer);
                    Layouts.setKeyAndInit(columnKeyHash, composer, setKey, composer, onInit);
                    Updater.set(columnModifier, setModifier, composer);
                    CoroutineScopes.iconTitle(R.drawable.ic_np_update, ParcelWriter.stringResource(R.string.novapulse_update_card_title, composer), null, composer, 0, 4);
                    Spacers.spacer(composer, SizeKt.height(companion, 3.0F));
                    // The version line is formatted from two arguments: the constant "2.7.0",
                    // followed by the version passed to the constructor.
                    String formattedStringResource = ParcelWriter.formattedStringResource(R.string.novapulse_update_current_ver_fmt, new Object[]{"2.7.0", version}, composer);
                    TextAppearance label = AppTypography.label;
                    TextKt.text(formattedStringResource, null, AppColors.secondaryText, Units.sp(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, label, composer, 24576,
                            0, 131050);
                    // Closes the column node, so the surface below becomes the row's next child.
                    composer.endSkip(true);
                    // The accent is the positive color when enabled and the outline color
                    // otherwise. The surface's fill and border are 0.14 and 0.4 copies of it, and
                    // its content lambda receives enabled, result and the accent.
                    boolean enabled = this.isEnabled;
                    long accentColor;
                    if (enabled) {
                        accentColor = AppColors.positive;
                    } else {
                        accentColor = AppColors.outline;
                    }
                    Surfaces.surface(null, RoundedCorners.of(8.0F), Color.copy(0.14F, accentColor), 0L, 0.0F, Borders.stroke(1.0F, Color.copy(0.4F, accentColor)),
                            ArrayUtils.rememberLambda(761515759, new UpdateLambda(enabled, result, accentColor), composer), composer, 12582912, 57);
                    Layouts.endNodeWithSpacer(composer, true, companion, 10.0F, composer);
                    // The update card and a 6-unit spacer appear only when enabled; the card takes
                    // onUpdate as its action and shows content built from result.
                    if (enabled) {
                        composer.startReplaceGroup(505269979);
                        Modifier updateWidth = SizeKt.fillWidth(companion, 1.0F);
                        RoundedCorner updateShape = RoundedCorners.of(10.0F);
                        ContentColors contentColors = Brushes.DEFAULT_COLORS;
                        CoroutineScopes.card(onUpdate, updateWidth, false, updateShape, Brushes.colors(AppColors.positive, ComposeUtil.colorOf(4278457630L), 0L, 0L, composer, 12), null, null,
                                null, ArrayUtils.rememberLambda(-1348808325, new ResultLambda(9, result), composer), composer, 805306416, 484);
                        Spacers.spacer(composer, SizeKt.height(companion, 6.0F));
                        composer.endSkip(false);
                    } else {
                        composer.startReplaceGroup(506060882);
                        composer.endSkip(false);
                    }
                    // The check button takes onCheck and is enabled exactly when uiState.busy is
                    // false; it is drawn in both states.
                    boolean checkEnabled = !uiState.busy;
                    CoroutineScopes.button(onCheck, SizeKt.fillWidth(companion, 1.0F), checkEnabled, RoundedCorners.of(10.0F), null, Borders.stroke(1.0F, AppColors.border), null,
                            ArrayUtils.rememberLambda(-282269022, new StateReflectiveMatcher(uiState, 5), composer), composer, 805306416, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, whether it drew its content or skipped it.
                return unit;
            }
        }
    }
}
