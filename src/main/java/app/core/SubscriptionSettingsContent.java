/*
 * Compose content for subscription settings, selected by kind over nine generic Object fields
 * whose meaning depends on the constructor. The first constructor always sets kind 2 and stores
 * list state, selection, items, filter, a file and callbacks. The second takes kind from its last
 * argument and stores UI state, two size labels and four actions. Kind 0 draws a card whose body
 * is a copy of this object at kind 1. Kind 1 lays out the license section with a quota line, two
 * button rows, a clickable card and a sync button. Other kinds draw the lazy settings list.
 */
package app.core;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SubscriptionSettingsContent implements ComposeFunction3 {
    public final int kind;
    /**
     * Each generic field holds a different type per kind, and every branch casts the fields back,
     * so a field must hold the type its branch expects.
     */
    public final Object state;
    public final Object title;
    public final Object subtitle;
    public final Object onLicense;
    public final Object onQuota;
    public final Object onDevices;
    public final Object onExpiry;
    public final Object onSync;
    public final ScopeRef scope;

    /**
     * kind is fixed at 2, so instances from this constructor always take the default list branch;
     * onSync holds onPick and scope holds the given ScopeRef.
     */
    public SubscriptionSettingsContent(LayoutState2 listState, StateHolder selectedState, List items, StateHolder expandedState, Function1 onSelect, StateHolder filterState, File file, Function1 onPick, ScopeRef scopeRef) {
        this.kind = 2;
        this.state = listState;
        this.title = selectedState;
        this.subtitle = items;
        this.onLicense = expandedState;
        this.onQuota = onSelect;
        this.onDevices = filterState;
        this.onExpiry = file;
        this.onSync = onPick;
        this.scope = scopeRef;
    }

    /**
     * The first ScopeRef goes to scope and the second to onSync, which kinds 0 and 1 read as the
     * sync state.
     */
    public SubscriptionSettingsContent(UpdateUiState updateUiState, String str, String str2, ValueSupplier valueSupplier, ValueSupplier valueSupplier2, ValueSupplier valueSupplier3, ValueSupplier valueSupplier4, ScopeRef scopeRef, ScopeRef scopeRef2, int i) {
        this.kind = i;
        this.state = updateUiState;
        this.title = str;
        this.subtitle = str2;
        this.onLicense = valueSupplier;
        this.onQuota = valueSupplier2;
        this.onDevices = valueSupplier3;
        this.onExpiry = valueSupplier4;
        this.scope = scopeRef;
        this.onSync = scopeRef2;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        int i = this.kind;
        // rememberedValue returns this marker when nothing is stored yet, which the branches use
        // to build a value once and store it.
        Object slotMarker = EmptySlot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Fields are cast to the second constructor's types; in this kind they are only
                // forwarded to the kind-1 instance.
                UpdateUiState updateUiState = (UpdateUiState) this.state;
                String usedLabel = (String) this.title;
                String totalLabel = (String) this.subtitle;
                ValueSupplier onCardClick = (ValueSupplier) this.onLicense;
                ValueSupplier onFirstAction = (ValueSupplier) this.onQuota;
                ValueSupplier onSecondAction = (ValueSupplier) this.onDevices;
                ValueSupplier onFourthAction = (ValueSupplier) this.onExpiry;
                ScopeRef syncState = (ScopeRef) this.onSync;
                KeyFactory cardScope = (KeyFactory) obj;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                cardScope.getClass();
                // Same gate as the other card kind: the body is drawn only when the composer
                // agrees from the changed flags.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    long primary = AppColors.PRIMARY;
                    // The card uses the surface color at 45% alpha with the primary color. Its
                    // body is a new instance at kind 1 built from the same values, with syncState
                    // passed again as the second ScopeRef.
                    AppHelper.drawCard(null, 0.0f, Colors.withAlpha(0.45f, AppColors.SURFACE), primary, 0.0f, 0.0f, 2, null, null, ArrayUtils.composableLambda(972547723, new SubscriptionSettingsContent(updateUiState, usedLabel, totalLabel, onCardClick, onFirstAction, onSecondAction, onFourthAction, this.scope, syncState, 1), composer), composer, 806879232, 435);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UpdateUiState updateUiState = (UpdateUiState) this.state;
                String usedLabel = (String) this.title;
                String totalLabel = (String) this.subtitle;
                ValueSupplier onCardClick = (ValueSupplier) this.onLicense;
                ValueSupplier onFirstAction = (ValueSupplier) this.onQuota;
                ValueSupplier onSecondAction = (ValueSupplier) this.onDevices;
                ValueSupplier onFourthAction = (ValueSupplier) this.onExpiry;
                ScopeRef syncState = (ScopeRef) this.onSync;
                KeyFactory layoutScope = (KeyFactory) obj;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                layoutScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    EmptyModifier companion = EmptyModifier.INSTANCE;
                    // The header row fills the full width; its measure policy uses the header
                    // arrangement, centered vertically.
                    Modifier headerModifier = ModifierUtils.fraction(companion, 1.0f);
                    MeasurePolicy headerPolicy = LayoutFactory.measurePolicy(Arrangements.HEADER, Alignments.ROW_CENTER, composer, 54);
                    int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
                    Composition headerComposition = composer.currentComposition();
                    Modifier headerMaterialized = BuildersKt.materialize(composer, headerModifier);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = Nodes.CONSTRUCTOR;
                    // Every row is set up in the same order: prepare, create a node when inserting
                    // or reuse the existing one, then set measure policy, composition and key
                    // hash, apply children, and finally set the materialized modifier. The two
                    // rows below repeat it.
                    composer.prepareNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useExistingNode();
                    }
                    NodeSetter setMeasurePolicy = Nodes.SET_MEASURE_POLICY;
                    Composable.setNodeProperty(headerPolicy, setMeasurePolicy, composer);
                    NodeSetter setComposition = Nodes.SET_COMPOSITION;
                    Composable.setNodeProperty(headerComposition, setComposition, composer);
                    Integer headerKeyHashValue = headerKeyHash;
                    NodeSetter setKeyHash = Nodes.SET_KEY_HASH;
                    Composable.setNodeProperty(headerKeyHashValue, setKeyHash, composer);
                    NodeApplier applyChildren = Nodes.APPLY_CHILDREN;
                    Composable.applyNode(composer, applyChildren);
                    NodeSetter setModifier = Nodes.SET_MODIFIER;
                    Composable.setNodeProperty(headerMaterialized, setModifier, composer);
                    // Section header with the subscription icon and license title; the badge after
                    // it gets a 14% surface fill and a 35% surface border on an 8-unit rounded
                    // shape.
                    Widgets.sectionHeader(R.drawable.ic_np_sub, ParcelWriter.stringResource(R.string.novapulse_license_section_title, composer), null, composer, 0, 4);
                    RoundedShape badgeShape = CornerShapes.of(8.0f);
                    long surface = AppColors.SURFACE;
                    Surfaces.drawBackground(null, badgeShape, Colors.withAlpha(0.14f, surface), 0L, 0.0f, ComposeKit.border(1.0f, Colors.withAlpha(0.35f, surface)), ComposeKit.QUOTA_BADGE_CONTENT, composer, 12582912, 57);
                    composer.setReuse(true);
                    // Only the first subscription is shown; an empty list gives null and skips the
                    // quota line entirely.
                    DataHolder subInfo = (DataHolder) CollectionsKt.firstOrNull(updateUiState.subscriptions);
                    SubscriptionQuotaInfo quota = subInfo != null ? subInfo.quotaInfo : null;
                    if (subInfo != null) {
                        BoxUtils.drawSpacer(6.0f, -678818668, composer, composer, companion);
                        String quotaText;
                        // The quota text is a dash when the subscription has no quota info, the
                        // unlimited string when totalBytes is zero or negative, and otherwise the
                        // remaining bytes formatted with the used and total labels.
                        if (quota == null) {
                            composer.startReplaceable(-678699354);
                            composer.setReuse(false);
                            quotaText = "\u2014";
                        } else {
                            long totalBytes = quota.getTotalBytes();
                            if (totalBytes <= 0L) {
                                quotaText = ProfileTextUtil.groupedStringResource(composer, -1684460009, R.string.novapulse_unlimited, composer, false);
                            } else {
                                composer.startReplaceable(-1684457523);
                                composer.setReuse(false);
                                // A null remaining count is passed to formatDataSize as 0, so a
                                // quota with 1000 total bytes and no remaining value is formatted
                                // from 0.
                                Long remainingBytes = quota.getRemainingBytes();
                                quotaText = UiHelpers.formatDataSize(remainingBytes != null ? remainingBytes.longValue() : 0L, usedLabel, totalLabel);
                            }
                        }
                        // The line reads as the subscription name, a bullet separator with two
                        // spaces on each side, then the quota summary formatted around quotaText.
                        String quotaString = ProfileTextUtil.concatThreeStrings(subInfo.name, "  \u2022  ", ParcelWriter.formatString(R.string.novapulse_settings_quota_summary_fmt, new Object[]{quotaText}, composer));
                        TextStyleSpec textStyle = TextStyleSpec.DEFAULT;
                        TextLabels.drawText(quotaString, null, AppColors.TEXT, TextSizes.fontSize(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 24576, 0, 131050);
                        composer.setReuse(false);
                    } else {
                        composer.startReplaceable(-678139241);
                        composer.setReuse(false);
                    }
                    // First action row of two equally weighted buttons, spaced 8 units apart and
                    // top aligned.
                    Modifier firstRowModifier = ProfileTextUtil.spacedFillWidth(companion, 12.0f, composer, companion, 1.0f);
                    SpacedArrangement firstRowArrangement = new SpacedArrangement(8.0f, true, new AlignmentSpec(0));
                    AlignmentSpec rowTop = Alignments.ROW_TOP;
                    MeasurePolicy firstRowPolicy = LayoutFactory.measurePolicy(firstRowArrangement, rowTop, composer, 6);
                    int firstRowKeyHash = Long.hashCode(composer.compositeKeyHash);
                    Composition firstRowComposition = composer.currentComposition();
                    Modifier firstRowMaterialized = BuildersKt.materialize(composer, firstRowModifier);
                    composer.prepareNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useExistingNode();
                    }
                    Composable.setNodeProperty(firstRowPolicy, setMeasurePolicy, composer);
                    Composable.setNodeProperty(firstRowComposition, setComposition, composer);
                    BoxUtils.applyKeyHash(firstRowKeyHash, composer, setKeyHash, composer, applyChildren);
                    Composable.setNodeProperty(firstRowMaterialized, setModifier, composer);
                    RowSpec rowScope = RowSpec.INSTANCE;
                    Modifier firstButtonModifier = rowScope.weight(companion, 1.0f);
                    RoundedShape firstButtonShape = CornerShapes.of(10.0f);
                    PaddingSpec buttonPadding = ButtonStyles.CONTENT_PADDING;
                    long accent = AppColors.ACCENT;
                    // Filled accent button for the first action; with both weights at 1, each
                    // button gets half the row width after spacing.
                    Widgets.primaryButton(onFirstAction, firstButtonModifier, false, firstButtonShape, ButtonStyles.buttonColors(accent, ColorOps.fromArgb(4278457630L), 0L, 0L, composer, 12), null, null, null, ComposeKit.FIRST_ACTION_CONTENT, composer, 805306368, 484);
                    Modifier secondButtonModifier = rowScope.weight(companion, 1.0f);
                    RoundedShape secondButtonShape = CornerShapes.of(10.0f);
                    BorderSpec secondButtonBorder = ComposeKit.border(1.0f, AppColors.BORDER);
                    // Outlined button for the second action, with accent content color and a
                    // 1-unit border.
                    Widgets.outlinedButton(onSecondAction, secondButtonModifier, false, secondButtonShape, ButtonStyles.outlinedButtonColors(0L, accent, composer, 13), secondButtonBorder, null, ComposeKit.SECOND_ACTION_CONTENT, composer, 805306368, 420);
                    BoxUtils.closeWithSpacer(composer, true, companion, 8.0f, composer);
                    // The second row holds the third and fourth actions with the same 8-unit
                    // spacing.
                    Modifier secondRowModifier = ModifierUtils.fraction(companion, 1.0f);
                    MeasurePolicy secondRowPolicy = LayoutFactory.measurePolicy(new SpacedArrangement(8.0f, true, new AlignmentSpec(0)), rowTop, composer, 6);
                    int secondRowKeyHash = Long.hashCode(composer.compositeKeyHash);
                    Composition secondRowComposition = composer.currentComposition();
                    Modifier secondRowMaterialized = BuildersKt.materialize(composer, secondRowModifier);
                    composer.prepareNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useExistingNode();
                    }
                    Composable.setNodeProperty(secondRowPolicy, setMeasurePolicy, composer);
                    Composable.setNodeProperty(secondRowComposition, setComposition, composer);
                    BoxUtils.applyKeyHash(secondRowKeyHash, composer, setKeyHash, composer, applyChildren);
                    Composable.setNodeProperty(secondRowMaterialized, setModifier, composer);
                    Object thirdActionValue = composer.rememberedValue();
                    // The third action is created from this.scope only when the slot is empty; the
                    // stored instance is reused on later passes.
                    if (thirdActionValue == slotMarker) {
                        thirdActionValue = new StateLambda(this.scope, 21);
                        composer.updateRememberedValue(thirdActionValue);
                    }
                    ValueSupplier onThirdAction = (ValueSupplier) thirdActionValue;
                    Modifier thirdButtonModifier = rowScope.weight(companion, 1.0f);
                    RoundedShape thirdButtonShape = CornerShapes.of(10.0f);
                    long divider = AppColors.DIVIDER;
                    Widgets.outlinedButton(onThirdAction, thirdButtonModifier, false, thirdButtonShape, null, ComposeKit.border(1.0f, divider), null, ComposeKit.THIRD_ACTION_CONTENT, composer, 805306374, 436);
                    // The fourth button weighs 0.75 against the third's 1, so of the row space
                    // left after spacing the third gets 1/1.75, about 57%, and the fourth about
                    // 43%.
                    Widgets.outlinedButton(onFourthAction, rowScope.weight(companion, 0.75f), false, CornerShapes.of(10.0f), null, ComposeKit.border(1.0f, divider), null, ComposeKit.FOURTH_ACTION_CONTENT, composer, 805306368, 436);
                    BoxUtils.closeWithSpacer(composer, true, companion, 8.0f, composer);
                    Modifier cardModifier = ModifierUtils.fraction(companion, 1.0f);
                    RoundedShape cardShape = CornerShapes.of(11.0f);
                    long secondary = AppColors.SECONDARY;
                    // Full-width clickable card that runs onCardClick, tinted with the secondary
                    // color at 14% fill and a 55% border.
                    Surfaces.drawClickableBackground(onCardClick, cardModifier, false, cardShape, Colors.withAlpha(0.14f, secondary), 0L, 0.0f, 0.0f, ComposeKit.border(1.0f, Colors.withAlpha(0.55f, secondary)), null, ComposeKit.CARD_CONTENT, composer, 48, 740);
                    Spacers.spacer(composer, ModifierUtils.extent(companion, 8.0f));
                    // The sync button is disabled while the state reports busy.
                    boolean enabled = !updateUiState.busy;
                    Modifier syncModifier = ModifierUtils.fraction(companion, 1.0f);
                    RoundedShape syncShape = CornerShapes.of(10.0f);
                    BorderSpec syncBorder = ComposeKit.border(1.0f, Colors.withAlpha(0.45f, AppColors.MUTED));
                    Object syncActionValue = composer.rememberedValue();
                    // The sync action is built once from syncState, the ScopeRef held in onSync,
                    // and then reused from the composer's slot.
                    if (syncActionValue == slotMarker) {
                        syncActionValue = new StateLambda(syncState, 22);
                        composer.updateRememberedValue(syncActionValue);
                    }
                    // The button content comes from SyncButtonContent at kind 3 over the same UI
                    // state.
                    Widgets.outlinedButton((ValueSupplier) syncActionValue, syncModifier, enabled, syncShape, null, syncBorder, null, ArrayUtils.composableLambda(1127483773, new SyncButtonContent(updateUiState, 3), composer), composer, 805306422, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LayoutState2 listState = (LayoutState2) this.state;
                StateHolder selectedState = (StateHolder) this.title;
                List items = (List) this.subtitle;
                StateHolder expandedState = (StateHolder) this.onLicense;
                Function1 onSelect = (Function1) this.onQuota;
                StateHolder filterState = (StateHolder) this.onDevices;
                File file = (File) this.onExpiry;
                Function1 onPick = (Function1) this.onSync;
                InnerPadding innerPadding = (InnerPadding) obj;
                Composer composer = (Composer) p1;
                int dirty = ((Integer) p2).intValue();
                innerPadding.getClass();
                // When the caller gave no info for innerPadding in the low bits, the flag is
                // computed here: 4 if the composer reports a change, 2 if not.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(innerPadding) ? 4 : 2;
                }
                // With dirty 18, the 2 from an unchanged padding plus bit 16, the mask gives 18
                // and shouldExecute gets false; dirty 20 gives 16 and true.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                    // The list fills the available size inside innerPadding and is bound to
                    // listState; content padding comes from the navigation bar insets.
                    Modifier listModifier = LazyLists.withListState(PaddingModifiers.padding(ModifierUtils.FILL_MAX_SIZE, innerPadding), listState);
                    PaddingSpec contentPadding = InsetsUtils.navigationBarsPadding(composer);
                    // A single | is used so every input is checked on each pass, not only up to
                    // the first change; scope is not among the checked inputs.
                    boolean inputsChanged = composer.changed(selectedState) | composer.changedInstance(items) | composer.changed(expandedState) | composer.changed(onSelect) | composer.changed(filterState) | composer.changedInstance(file) | composer.changed(onPick);
                    Object listContent = composer.rememberedValue();
                    // ListContent is rebuilt when any checked input changed or nothing is stored
                    // yet, so the lazy column gets a new item builder only then.
                    if (inputsChanged || listContent == slotMarker) {
                        listContent = new ListContent(selectedState, items, onSelect, expandedState, filterState, file, onPick, this.scope);
                        composer.updateRememberedValue(listContent);
                    }
                    LazyLists.lazyColumn(0, 504, null, null, null, null, (Function1) listContent, composer, listState, listModifier, contentPadding, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
