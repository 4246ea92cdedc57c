/*
 * Packs nine Compose content bodies into one function object: kind, fixed at construction, picks
 * the branch in invoke, and each branch casts the three captured objects to the types it needs.
 * Kinds 0 to 2 lay out a column inside the padding they receive and fill it with settings rows or
 * a screen. Kinds 3, 4, 6, 7 and the default case draw row content, and kind 5 draws nothing. The
 * composable branches share one shape: work out change flags, run the body or skip to the group
 * end, create or reuse a layout node, then remember click actions so they are rebuilt only when
 * their inputs change.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.CheckUpdateResult;
import com.belvetec.ang.ui.server.BaseServerActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ContentLambda2 implements ComposeFunction3 {
    /**
     * Selects the branch in invoke; 0 to 7 have their own cases, and any other value falls to the
     * default case, which reads first as a List.
     */
    public final int kind;
    /**
     * The captured values mean different things for each kind; for kind 2, for example, first is a
     * Context, second a LayoutState2 and third the selection state.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind 2 variant. The context is stored as first and the layout state as second,
     * which matches the casts in case 2.
     */
    public ContentLambda2(LayoutState2 layoutState, ActionHolder action, Context context) {
        this.kind = 2;
        this.first = context;
        this.second = layoutState;
        this.third = action;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The composer returns this sentinel for a slot that has never been written; comparing
        // against it by identity detects the first composition.
        Object empty = EmptySlot.slot;
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                String versionText = (String) this.second;
                ActionHolder licenseAction = (ActionHolder) this.third;
                PaddingValues paddingValues = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // getClass() throws a NullPointerException here if the padding is null, before
                // anything is composed.
                paddingValues.getClass();
                // When neither the 2 bit nor the 4 bit is set, the caller has not said whether the
                // padding changed, so the composer is asked: 4 marks it changed and 2 unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when the flags masked with 19 equal 18, that is, 16 and
                // 2 set and 1 clear. For example, flags 18 (padding unchanged) may skip, while
                // flags 20 masks to 16 and runs.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The column fills the available space, is inset by the received padding and
                    // has a remembered state applied to it.
                    Modifier columnModifier = SharedUtils.applyState(
                            UiHelpers2.padding(ModifierFactory.fillModifier, paddingValues),
                            SharedUtils.rememberState(composer), true);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = SharedUtils.materialize(composer, columnModifier);
                    NodeFactory.INSTANCE.getClass();
                    Setter nodeConstructor = NodeSetters.create;
                    composer.startDefaults();
                    // While inserting, a new node is built with the constructor. Otherwise the
                    // node already at this position is reused, and the setters below update it in
                    // place.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash, attach step and modifier
                    // are written into the node in this order, before any child rows are emitted.
                    TextStyle2.set(columnPolicy, NodeSetters.measurePolicy, composer);
                    TextStyle2.set(localMap, NodeSetters.locals, composer);
                    TextStyle2.set(keyHash, NodeSetters.keyHash, composer);
                    TextStyle2.init(composer, NodeSetters.attach);
                    TextStyle2.set(materializeModifier, NodeSetters.modifier, composer);
                    Painter sourceCodeIcon = ParcelWriter.painter(R.drawable.ic_source_code_24dp, composer, 0);
                    String sourceCodeTitle = ParcelWriter.string(R.string.title_source_code, composer);
                    // The action is rebuilt when the Context instance differs from the previous
                    // pass or when nothing was stored yet, so a click always uses the current
                    // Context.
                    boolean sourceCodeChanged = composer.changedInstance(context);
                    Object sourceCodeAction = composer.rememberedValue();
                    if (sourceCodeChanged || sourceCodeAction == empty) {
                        // The int tells AboutRowAction which row it serves: 0 here, then 1, 2 and
                        // 3 for the feedback, channel and privacy rows below.
                        sourceCodeAction = new AboutRowAction(context, 0);
                        composer.updateRememberedValue(sourceCodeAction);
                    }
                    ParcelWriter.item(sourceCodeIcon, sourceCodeTitle, (ValueSupplier) sourceCodeAction, null, null, composer, 8, 24);
                    Painter licenseIcon = ParcelWriter.painter(R.drawable.license_24px, composer, 0);
                    String licenseTitle = ParcelWriter.string(R.string.title_oss_license, composer);
                    Object licenseClick = composer.rememberedValue();
                    // Only the empty check guards this action, so it is built on first composition
                    // and then reused, holding the licenseAction captured at that time.
                    if (licenseClick == empty) {
                        licenseClick = new ActionLambda(licenseAction, 2);
                        composer.updateRememberedValue(licenseClick);
                    }
                    ParcelWriter.item(licenseIcon, licenseTitle, (ValueSupplier) licenseClick, null, null, composer, 392, 24);
                    Painter feedbackIcon = ParcelWriter.painter(R.drawable.ic_feedback_24dp, composer, 0);
                    String feedbackTitle = ParcelWriter.string(R.string.title_pref_feedback, composer);
                    boolean feedbackChanged = composer.changedInstance(context);
                    Object feedbackAction = composer.rememberedValue();
                    if (feedbackChanged || feedbackAction == empty) {
                        feedbackAction = new AboutRowAction(context, 1);
                        composer.updateRememberedValue(feedbackAction);
                    }
                    ParcelWriter.item(feedbackIcon, feedbackTitle, (ValueSupplier) feedbackAction, null, null, composer, 8, 24);
                    Painter channelIcon = ParcelWriter.painter(R.drawable.ic_telegram_24dp, composer, 0);
                    String channelTitle = ParcelWriter.string(R.string.title_tg_channel, composer);
                    boolean channelChanged = composer.changedInstance(context);
                    Object channelAction = composer.rememberedValue();
                    if (channelChanged || channelAction == empty) {
                        channelAction = new AboutRowAction(context, 2);
                        composer.updateRememberedValue(channelAction);
                    }
                    ParcelWriter.item(channelIcon, channelTitle, (ValueSupplier) channelAction, null, null, composer, 8, 24);
                    Painter privacyIcon = ParcelWriter.painter(R.drawable.ic_privacy_24dp, composer, 0);
                    String privacyTitle = ParcelWriter.string(R.string.title_privacy_policy, composer);
                    boolean privacyChanged = composer.changedInstance(context);
                    Object privacyAction = composer.rememberedValue();
                    if (privacyChanged || privacyAction == empty) {
                        privacyAction = new AboutRowAction(context, 3);
                        composer.updateRememberedValue(privacyAction);
                    }
                    ParcelWriter.item(privacyIcon, privacyTitle, (ValueSupplier) privacyAction, null, null, composer, 8, 24);
                    // The footer shows the version text together with the package string, followed
                    // by a bottom spacer.
                    HexEncoder.versionText(versionText, "com.quietstorm.ng", null, composer, 48, 4);
                    HexEncoder.bottomSpacer(null, composer, 0);
                    // Closes the node opened before the rows; each branch that opens a node ends
                    // it this way before returning.
                    composer.end(true);
                } else {
                    // Skipping keeps the rows that were composed earlier.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 captures a Host, the version text and the state that backs the
                // pre-release switch.
                Host host = (Host) this.first;
                String versionText = (String) this.second;
                FontResolveState preReleaseState = (FontResolveState) this.third;
                PaddingValues paddingValues = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                paddingValues.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier columnModifier = SharedUtils.applyState(
                            UiHelpers2.padding(ModifierFactory.fillModifier, paddingValues),
                            SharedUtils.rememberState(composer), true);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = SharedUtils.materialize(composer, columnModifier);
                    NodeFactory.INSTANCE.getClass();
                    Setter nodeConstructor = NodeSetters.create;
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    TextStyle2.set(columnPolicy, NodeSetters.measurePolicy, composer);
                    TextStyle2.set(localMap, NodeSetters.locals, composer);
                    TextStyle2.set(keyHash, NodeSetters.keyHash, composer);
                    TextStyle2.init(composer, NodeSetters.attach);
                    TextStyle2.set(materializeModifier, NodeSetters.modifier, composer);
                    Painter preReleaseIcon = ParcelWriter.painter(R.drawable.ic_source_code_24dp, composer, 0);
                    String preReleaseTitle = ParcelWriter.string(R.string.update_check_pre_release, composer);
                    // The switch value is read on each pass, so it shows the state as it is at
                    // composition time.
                    boolean preReleaseChecked = ((Boolean) preReleaseState.getValue()).booleanValue();
                    boolean preReleaseChanged = composer.changedInstance(host);
                    Object preReleaseAction = composer.rememberedValue();
                    if (preReleaseChanged || preReleaseAction == empty) {
                        // Rebuilt only when the Host instance changes; it is passed to the switch
                        // as a one-argument callback.
                        preReleaseAction = new ActionLambda2(host, 0);
                        composer.updateRememberedValue(preReleaseAction);
                    }
                    ParcelWriter.switchItem(preReleaseIcon, preReleaseTitle, null, preReleaseChecked, (Function1) preReleaseAction, null, false, composer, 8, 100);
                    Painter checkUpdateIcon = ParcelWriter.painter(R.drawable.ic_check_update_24dp, composer, 0);
                    String checkUpdateTitle = ParcelWriter.string(R.string.update_check_for_update, composer);
                    boolean checkUpdateChanged = composer.changedInstance(host);
                    Object checkUpdateAction = composer.rememberedValue();
                    if (checkUpdateChanged || checkUpdateAction == empty) {
                        checkUpdateAction = new ActionLambda3(host, 0);
                        composer.updateRememberedValue(checkUpdateAction);
                    }
                    ParcelWriter.item(checkUpdateIcon, checkUpdateTitle, (ValueSupplier) checkUpdateAction, null, null, composer, 8, 24);
                    // Uses the same footer as case 0, with null in place of the package string.
                    HexEncoder.versionText(versionText, null, null, composer, 0, 6);
                    HexEncoder.bottomSpacer(null, composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutState2 layoutState = (LayoutState2) this.second;
                FontResolveState selectionState = (FontResolveState) this.third;
                Context context = (Context) this.first;
                PaddingValues paddingValues = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                paddingValues.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The padded modifier goes to the column node, while the screen inside it gets
                    // the unpadded fill modifier combined with the layout state.
                    ModifierType fillModifier = ModifierFactory.fillModifier;
                    Modifier paddedModifier = UiHelpers2.padding(fillModifier, paddingValues);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = SharedUtils.materialize(composer, paddedModifier);
                    NodeFactory.INSTANCE.getClass();
                    Setter nodeConstructor = NodeSetters.create;
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    TextStyle2.set(columnPolicy, NodeSetters.measurePolicy, composer);
                    TextStyle2.set(localMap, NodeSetters.locals, composer);
                    TextStyle2.set(keyHash, NodeSetters.keyHash, composer);
                    TextStyle2.init(composer, NodeSetters.attach);
                    TextStyle2.set(materializeModifier, NodeSetters.modifier, composer);
                    Modifier screenModifier = ScreenHelpers.withLayoutState(fillModifier, layoutState);
                    ContentSpec spec = HexEncoder.rememberSpec(composer);
                    // The single | evaluates both changed checks on every pass, so the composer
                    // records both inputs; the callback is rebuilt when either the state or the
                    // Context differs.
                    boolean selectionChanged = composer.changed(selectionState) | composer.changedInstance(context);
                    Object selectionAction = composer.rememberedValue();
                    if (selectionChanged || selectionAction == empty) {
                        // The selection callback captures both the selection state and the
                        // Context.
                        selectionAction = new ContentLambda4(27, selectionState, context);
                        composer.updateRememberedValue(selectionAction);
                    }
                    ScreenHelpers.screen(0, 504, null, null, null, null, (Function1) selectionAction, composer, layoutState, screenModifier, spec, false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ValueSupplier primaryAction = (ValueSupplier) this.first;
                ValueSupplier secondaryAction = (ValueSupplier) this.second;
                ActionHolder dialogState = (ActionHolder) this.third;
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Row-content kinds have no parameter-change bits to compute, so they only test
                // flags masked with 17.
                layoutScope.getClass();
                // Runs unless flags & 17 equals 16. For example, 16 may skip, while 17 always
                // runs.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Object firstValue = composer.rememberedValue();
                    if (firstValue == empty) {
                        // Built once and never compared afterwards, so the first content stays the
                        // same for the life of this slot.
                        firstValue = new ActionLambda4(14);
                        composer.updateRememberedValue(firstValue);
                    }
                    Function1 firstContent = (Function1) firstValue;
                    // The | again makes both changed calls run; the second content is rebuilt when
                    // either action changes, while dialogState is captured but not compared.
                    boolean actionsChanged = composer.changed(primaryAction) | composer.changed(secondaryAction);
                    Object secondValue = composer.rememberedValue();
                    if (actionsChanged || secondValue == empty) {
                        secondValue = new ContentLambda5(primaryAction, secondaryAction, dialogState, 1);
                        composer.updateRememberedValue(secondValue);
                    }
                    ParcelWriter.rowLayout(Alignment.Companion.getCenter(), firstContent, (Function1) secondValue, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                BaseServerActivity baseServerActivity = (BaseServerActivity) this.first;
                ActionHolder deleteState = (ActionHolder) this.third;
                ValueSupplier saveAction = (ValueSupplier) this.second;
                RowScope actionsScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                int stable = BaseServerActivity.STABLE;
                actionsScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The delete button appears only when the server id is non-empty and the busy
                    // state is false; otherwise an empty group is emitted.
                    if (baseServerActivity.getServerId().length() <= 0 || ((Boolean) baseServerActivity.busyState.getValue()).booleanValue()) {
                        // Each branch opens a group with its own key, so the composer can tell the
                        // branches apart and replaces the group content when the branch switches.
                        composer.startReplaceableGroup(263266254);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(262919333);
                        boolean deleteChanged = composer.changed(deleteState);
                        Object deleteAction = composer.rememberedValue();
                        if (deleteChanged || deleteAction == empty) {
                            // The delete click is rebuilt when the holder it captures changes.
                            deleteAction = new ActionLambda(deleteState, 16);
                            composer.updateRememberedValue(deleteAction);
                        }
                        UiHelpers2.iconButton((ValueSupplier) deleteAction, null, false, null, null, CardContent.optionalActionContent, composer, 1572864, 62);
                        composer.end(false);
                    }
                    // The save button is drawn in both branches, after the optional delete button.
                    UiHelpers2.iconButton(saveAction, null, false, null, null, CardContent.actionContent, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                FlowCollector2 collector = (FlowCollector2) this.second;
                Holder holder = (Holder) this.third;
                // Kind 5 takes no Composer and emits no UI; it only decides whether to restore a
                // value.
                Throwable error = (Throwable) scopeArg;
                CoroutineContext context = (CoroutineContext) changedArg;
                // Markers.UNSET means no value was captured, so nothing is restored. Otherwise
                // first is handed over together with the collector's second field and the holder's
                // kind.
                if (this.first != Markers.UNSET) {
                    ScreenHelpers.restore(collector.second, this.first, holder.kind);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ValueSupplier firstAction = (ValueSupplier) this.first;
                ValueSupplier secondAction = (ValueSupplier) this.second;
                ValueSupplier thirdAction = (ValueSupplier) this.third;
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                    // A full-width row with 8 of spacing between children, which are centred
                    // vertically.
                    Modifier rowModifier = ModifierFactory.fillWidth(baseModifier, 1.0f);
                    RowPolicy rowPolicy = ParamSet.rowPolicy(new SpacedArrangement(8.0f, true, new AlignmentSpec(0)), Alignments.centerVertically, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = SharedUtils.materialize(composer, rowModifier);
                    NodeFactory.INSTANCE.getClass();
                    Setter nodeConstructor = NodeSetters.create;
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    TextStyle2.set(rowPolicy, NodeSetters.measurePolicy, composer);
                    TextStyle2.set(localMap, NodeSetters.locals, composer);
                    TextStyle2.set(keyHash, NodeSetters.keyHash, composer);
                    TextStyle2.init(composer, NodeSetters.attach);
                    TextStyle2.set(materializeModifier, NodeSetters.modifier, composer);
                    Scale2 weights = Scale2.INSTANCE;
                    // The weights 1, 1 and 0.8 split the width left after spacing. For example,
                    // with 280 free the shares are 280 / 2.8 = 100, 100 and 80.
                    Modifier firstModifier = weights.weight(baseModifier, 1.0f);
                    Spacing shape = Spacings.of(10.0f);
                    long borderColor = ColorValues.accent;
                    CardContent.button(firstAction, firstModifier, false, shape, null, Borders.stroke(1.0f, borderColor), null, Demo.firstLabel, composer, 805306368, 436);
                    CardContent.button(secondAction, weights.weight(baseModifier, 1.0f), false, Spacings.of(10.0f), null, Borders.stroke(1.0f, borderColor), null, Demo.secondLabel, composer, 805306368, 436);
                    // The third button's border uses the muted colour at 45% alpha, unlike the
                    // accent border of the first two.
                    CardContent.button(thirdAction, weights.weight(baseModifier, 0.8f), false, Spacings.of(10.0f), null, Borders.stroke(1.0f, ColorMath.withAlpha(0.45f, ColorValues.muted)), null, Demo.thirdLabel, composer, 805306368, 436);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                UpdateUiState updateUiState = (UpdateUiState) this.first;
                ValueSupplier primaryAction = (ValueSupplier) this.second;
                ValueSupplier secondaryAction = (ValueSupplier) this.third;
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    CheckUpdateResult checkUpdateResult = updateUiState.availableUpdate;
                    String latestVersion;
                    // An update counts only if a result exists, reports hasUpdate and carries a
                    // non-null, non-blank latest version; the assignment inside the condition is
                    // there only to test that version.
                    boolean hasUpdate = checkUpdateResult != null && checkUpdateResult.getHasUpdate()
                            && (latestVersion = checkUpdateResult.getLatestVersion()) != null
                            && !TextChecks.isBlank(latestVersion);
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    supportedAbis.getClass();
                    String primaryAbi;
                    // Index 0 of SUPPORTED_ABIS is the device's preferred ABI. An empty array
                    // gives null, which then becomes "" and is replaced by the fallback below.
                    if (supportedAbis.length == 0) {
                        primaryAbi = null;
                    } else {
                        primaryAbi = supportedAbis[0];
                    }
                    if (primaryAbi == null) {
                        primaryAbi = "";
                    }
                    // Fall back to the most common ABI when none is reported
                    String abi = TextChecks.isBlank(primaryAbi) ? "arm64-v8a" : primaryAbi;
                    // A found update tints the surface with the highlight colour at 42% alpha. The
                    // inner content receives hasUpdate, both actions, the state, the chosen ABI
                    // and the raw result.
                    Surfaces.surface(null, 0.0f, hasUpdate ? ColorMath.withAlpha(0.42f, ColorValues.highlight) : ColorValues.surface, 0L, 0.0f, 0.0f, 11, null, null,
                            Lambdas.composable(1148042288, new ProxyScreenContent(hasUpdate, primaryAction, updateUiState, secondaryAction, abi, checkUpdateResult), composer), composer, 806879232, 443);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.first;
                ActionHolder modeState = (ActionHolder) this.third;
                FontResolveState typeState = (ActionHolder) this.second;
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String type = (String) typeState.getValue();
                    // The label follows the type value: "grpc" and "xhttp" each get their own
                    // label, and every other value gets the head-type label.
                    int labelRes = AppUtils.objectsEqual(type, "grpc") ? R.string.server_lab_mode_type : AppUtils.objectsEqual(type, "xhttp") ? R.string.server_lab_xhttp_mode : R.string.server_lab_head_type;
                    String label = ParcelWriter.string(labelRes, composer);
                    String selected = (String) modeState.getValue();
                    boolean modeChanged = composer.changed(modeState);
                    Object selectAction = composer.rememberedValue();
                    // The select callback is rebuilt only when the mode state object changes; the
                    // option list is not compared.
                    if (modeChanged || selectAction == empty) {
                        selectAction = new ActionLambda5(modeState, 2);
                        composer.updateRememberedValue(selectAction);
                    }
                    GroupTargetLocator.selector(label, selected, list, (Function1) selectAction, null, false, false, null, null, composer, 0, 496);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The ActionHolder passed second is stored in third, and the object passed third is stored in
     * second.
     */
    public ContentLambda2(Object first, ActionHolder action, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = action;
        this.second = second;
    }

    /**
     * Stores the three values in parameter order alongside the kind.
     */
    public ContentLambda2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
