/*
 * Draws the scanner screen as hand-written Jetpack Compose composer calls: drawScanStage fills the
 * screen, draws drawScanHeader, then picks drawIspList, drawScanProgress or drawScanSummary by the
 * phase ordinal. Each draw method opens a restart group, builds a change bitmask with a three-bit
 * slot per parameter, skips its body when no slot reports a change and the force bit is clear, and
 * otherwise emits layout nodes in a fixed order. Callers hand each child a slice of their own
 * bitmask, shifted into the child's slot positions, so parameter order and slot numbering must
 * move together. Remembered values are matched by call position, so the order of rememberedValue
 * calls inside a method must stay the same from one composition to the next. The color constants
 * at the top are shared by every panel.
 */
package app.core;

import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class ScanPanels {

    /**
     * Each color is made once, at class load, by ColorValues.colorOf from a packed long. Panels
     * read these fields as plain longs, and ColorStop.blend derives faded variants from them at
     * draw time.
     */
    public static final long colorAccent = ColorValues.colorOf(4279045391L);
    public static final long colorInk = ColorValues.colorOf(4278229435L);
    public static final long colorDimText = ColorValues.colorOf(4278244607L);
    public static final long colorMuted = ColorValues.colorOf(4291774536L);
    public static final long colorBorder = ColorValues.colorOf(4287262510L);
    public static final long colorBest = ColorValues.colorOf(4291405900L);
    public static final long colorGood = ColorValues.colorOf(4283215746L);
    public static final long colorMid = ColorValues.colorOf(4279440154L);
    public static final long colorPartial = ColorValues.colorOf(4292126787L);
    public static final long colorFailed = ColorValues.colorOf(4293979880L);
    public static final long colorCard = ColorValues.colorOf(4279050035L);
    public static final long colorRangeDiscovery = ColorValues.colorOf(4279310377L);
    public static final long colorDiscovery = ColorValues.colorOf(4278914586L);
    public static final long colorSpeed = ColorValues.colorOf(4284510352L);
    public static final long colorNeutral = ColorValues.colorOf(4287268984L);
    public static final long colorDownload = ColorValues.colorOf(4284196047L);
    public static final long colorCaption = ColorValues.colorOf(4279047472L);
    public static final long colorDone = ColorValues.colorOf(4278248864L);
    public static final long colorBadge = ColorValues.colorOf(4278717464L);
    public static final long colorError = ColorValues.colorOf(4280624432L);

    static {
        // colors that are computed but not kept
        ColorValues.colorOf(4293445994L);
        // The results of these two calls and the one above are discarded, so changing them affects
        // no panel.
        ColorValues.colorOf(4293981439L);
        ColorValues.colorOf(4279904842L);
    }

    /**
     * Root of the scan screen, with rangeMin as the caller's change flags. Slots 0-9 of dirty
     * cover the first ten parameters; the later nine are tracked in dirty1.
     */
    public static final void drawScanStage(ScanPhase scanPhase, StateHolder state, List items, int found, int goodCount, int selectedId, List summaryRows, int slowCount, int selectedBestId, String rttSpread, List topIsps, ValueSupplier isBest, ValueSupplier providerCount, Function1 ispCount, Function1 ispTitle, Function1 provider, Function1 bestProvider, Producer selectedProvider, Producer runningId, Composer composer, int rangeMin) {
        // The integer is this group's fixed key. A restart group lets the composer rerun only this
        // method later, through the block registered at the end.
        composer.startRestartGroup(1521766741);
        // change flags of the parameters, used to skip recomposition
        int dirty = rangeMin | (composer.changed(scanPhase.ordinal()) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changed(items) ? 256 : 128)
                | (composer.changed(found) ? 2048 : 1024) | (composer.changed(goodCount) ? 16384 : 8192);
        // Slot i sits in bits 3i+1..3i+3 and holds 4<<3i when the value changed and 2<<3i when it
        // did not. For example selectedId is slot 5, so it adds 131072 or 65536 here.
        dirty |= composer.changed(selectedId) ? 131072 : 65536;
        dirty |= composer.changed(summaryRows) ? 1048576 : 524288;
        dirty |= composer.changed(slowCount) ? 8388608 : 4194304;
        dirty |= (composer.changed(selectedBestId) ? 67108864 : 33554432) | (composer.changed(rttSpread) ? 536870912 : 268435456);
        // Second bitmask, one slot each for topIsps (0), isBest (1), providerCount (2), ispCount
        // (3), ispTitle (4), provider (5), bestProvider (6), selectedProvider (7) and runningId
        // (8). Function parameters use changedInstance, which compares by identity rather than
        // equals.
        int dirty1 = (!composer.changed(topIsps) ? 2 : 4) | (composer.changedInstance(isBest) ? 32 : 16) | (composer.changedInstance(providerCount) ? 256 : 128) | (composer.changedInstance(ispCount) ? 2048 : 1024)
                | (composer.changedInstance(ispTitle) ? 16384 : 8192) | (composer.changedInstance(provider) ? 131072 : 65536) | (composer.changedInstance(bestProvider) ? 1048576 : 524288)
                | (composer.changedInstance(selectedProvider) ? 8388608 : 4194304) | (composer.changedInstance(runningId) ? 67108864 : 33554432);
        // Masks keep bit 0 (force) and the "unchanged" bit of every slot. The body is skipped only
        // when the masked value equals exactly all the unchanged bits: 306783378 is 0x12492492 for
        // slots 0-9, and 38347922 is 0x2492492 for dirty1's slots 0-8.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2492493) != 38347922)) {
            // DISCOVERY picks the darker background. Both DISCOVERY and SCANNING also turn on the
            // header's right-hand action button.
            boolean isDiscovery = scanPhase == ScanPhase.DISCOVERY;
            boolean showHeaderAction = scanPhase == ScanPhase.DISCOVERY || scanPhase == ScanPhase.SCANNING;
            long background = isDiscovery ? colorDiscovery : colorAccent;
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier boxModifier = LabField.background(fillMaxSize, background, ShapeKeys.rectangle);
            BoxPolicy boxPolicy = ProviderHolder.boxMeasurePolicy(CoroutineKeys.topStart, false);
            // Every emitted node gets the composite key hash, the current composition locals, the
            // measure policy and the materialized modifier, in that order. The same sequence
            // repeats for each Box, Column and Row below.
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, boxModifier);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            // On first composition (inserting) a new node is created; on later passes the existing
            // node at this position is reused and only updated.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentContext, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(materialized, setModifier, composer);
            // A top-aligned, start-aligned Column nested inside the full-screen Box. The header
            // and the phase panel stack inside it.
            LayoutNodeRef columnPolicy = LayoutNodes.measure(SlotMarker.top, CoroutineKeys.start, composer, 0);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext2 = composer.currentCompositionLocalScope();
            Modifier materialized2 = ModifierSlots.composeSlot(composer, fillMaxSize);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, setMeasurePolicy, composer);
            Updater.set(currentContext2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized2, setModifier, composer);
            // The header subtitle is the state's current value cast to String. Reading it inside
            // this restart group ties recomposition of this method to that state.
            String phaseText = (String) state.getValue();
            int shifted = dirty1 << 9;
            // The header receives scanPhase's slot unchanged in slot 0. dirty1 shifted left by 9
            // moves isBest (slot 1, bits 4-6) to bits 13-15 (slot 4, onScanRetry) and
            // providerCount (slot 2) to bits 16-18 (slot 5).
            drawScanHeader(scanPhase, phaseText, showHeaderAction, isDiscovery, isBest, providerCount, composer, dirty & 0xe | shifted & 0xe000 | shifted & 0x70000);
            // Ordinals 0, 1 and 2/3 each open a replaceable group with its own key. The differing
            // keys let the composer discard the old panel's slots when the phase changes.
            switch (scanPhase.ordinal()) {
                case 0: {
                    composer.startReplaceableGroup(2073907983);
                    int shifted6 = dirty1 >> 6;
                    int shifted9 = dirty1 >> 9;
                    // Rebuilds flags for drawIspList's six slots. topIsps keeps slot 0; >>6 moves
                    // ispCount (slot 3) and ispTitle (slot 4) to slots 1 and 2; >>9 moves
                    // bestProvider, selectedProvider and runningId (slots 6-8) to slots 3-5. The
                    // provider slot is not forwarded.
                    drawIspList(topIsps, ispCount, ispTitle, bestProvider, selectedProvider, runningId, composer, dirty1 & 0xe | shifted6 & 0x70 | shifted6 & 0x380 | shifted9 & 0x1c00 | shifted9 & 0xe000 | shifted9 & 0x70000);
                    composer.endGroup(false);
                    break;
                }
                case 1:
                    composer.startReplaceableGroup(2073921092);
                    // Shifting by 6 drops slots 0 and 1 and moves items, found, goodCount and
                    // selectedId (slots 2-5) into slots 0-3. The mask 0x1ffe keeps exactly those
                    // four slots.
                    drawScanProgress(items, found, goodCount, selectedId, composer, dirty >> 6 & 0x1ffe);
                    composer.endGroup(false);
                    break;
                case 2:
                case 3: {
                    composer.startReplaceableGroup(2073930170);
                    // The summary text comes from the same state as the header subtitle. Because
                    // of that, its slot 0 flags are not forwarded and drawScanSummary computes
                    // them itself.
                    String summaryText = (String) state.getValue();
                    int shifted12 = dirty >> 12;
                    // scanPhase moves from slot 0 to slot 1 via <<3. >>12 moves summaryRows,
                    // slowCount, selectedBestId and rttSpread (slots 6-9) to slots 2-5. dirty1 <<3
                    // moves provider from slot 5 to slot 6 (mask 0x380000).
                    drawScanSummary(summaryText, scanPhase, summaryRows, slowCount, selectedBestId, rttSpread, provider, composer,
                            dirty << 3 & 0x70 | shifted12 & 0x380 | shifted12 & 0x1c00 | shifted12 & 0xe000 | shifted12 & 0x70000
                            | dirty1 << 3 & 0x380000);
                    composer.endGroup(false);
                    break;
                }
                default:
                    composer.startReplaceableGroup(2073906934);
                    composer.endGroup(false);
                    // Any phase ordinal outside 0-3 is handed to ForumsKt.fail, and the method
                    // returns straight after it.
                    ForumsKt.fail();
                    return;
            }
            // Closes the Column node first, then the outer Box node, reversing the order they were
            // opened.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it.
        // The stored block recomposes this method with the same arguments and flags.
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanStageBlock(scanPhase, state, items, found, goodCount, selectedId, summaryRows, slowCount, selectedBestId, rttSpread, topIsps, isBest, providerCount, ispCount, ispTitle, provider, bestProvider, selectedProvider, runningId, rangeMin);
        }
    }

    /**
     * Draws one compact range row: a rounded, bordered strip holding a 20-wide badge text and the
     * row label, both colored by the accent picked from row.kind.
     */
    public static final void drawRangeRow(RangeRow row, Composer composer, int rangeMin) {
        composer.startRestartGroup(2085871620);
        int dirty = rangeMin | (composer.changed(row) ? 4 : 2);
        // With one parameter only slot 0 matters. The value 2 means "unchanged, not forced", so
        // any other value of the low three bits runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int ordinal = row.kind.ordinal();
            // background, border, accent color and badge text of the row
            List tuple4;
            // Chooses a four-entry list by kind ordinal: 0 gives the ">" badge, 1 gives "GOOD"
            // with colorDone for both border and text, and 2 gives the "··" badge with colorSpeed
            // faded to 0.4 alpha. Any other ordinal goes to ForumsKt.fail.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ForumsKt.fail();
                        return;
                    }
                    Object[] values = new Object[4];
                    values[0] = new ColorStop(colorBadge);
                    values[1] = new ColorStop(colorCaption);
                    long faded = ColorStop.blend(0.4F, colorSpeed);
                    values[2] = new ColorStop(faded);
                    values[3] = "··";
                    tuple4 = CollectionUtilsKt.listOfArray(values);
                } else {
                    Object[] values = new Object[4];
                    long rowBackground = ColorValues.colorOf(4278589972L);
                    values[0] = new ColorStop(rowBackground);
                    long done;
                    values[1] = new ColorStop(done = colorDone);
                    values[2] = new ColorStop(done);
                    values[3] = "GOOD";
                    tuple4 = CollectionUtilsKt.listOfArray(values);
                }
            } else {
                Object[] values = new Object[4];
                long rowBackground = ColorValues.colorOf(4278456841L);
                values[0] = new ColorStop(rowBackground);
                values[1] = new ColorStop(colorCard);
                values[2] = new ColorStop(colorInk);
                values[3] = ">";
                tuple4 = CollectionUtilsKt.listOfArray(values);
            }
            // Entry 0 becomes the fill, entry 1 the border color, entry 2 the text color and entry
            // 3 the badge text. The list is read positionally, so every branch must keep this
            // order.
            Object obj = tuple4.get(0);
            Object background = tuple4.get(1);
            Object foreground = tuple4.get(2);
            Object label = tuple4.get(3);
            ModifierFactory modifier = ModifierFactory.instance;
            Modifier clipped = ApplyShape.applyShape(SizeModifiers.fillMaxWidth(modifier, 1.0F), DpUnits.dp(6.0F));
            // getClass on a null entry throws NullPointerException before the cast, so a missing
            // tuple entry fails here and not later inside the modifier chain.
            obj.getClass();
            Modifier background2 = LabField.background(clipped, ((ColorStop) obj).color, ShapeKeys.rectangle);
            background.getClass();
            // The 1-wide border uses the same 6-unit rounded shape as the clip. Padding of 10
            // horizontal and 5 vertical sits inside the border.
            Modifier padding = PaddingModifiers.paddingSymmetric(ComposeLambdaKt.border(background2, 1.0F, ((ColorStop) background).color, DpUnits.dp(6.0F)), 10.0F, 5.0F);
            VerticalAlignment centerVertically = CoroutineKeys.centerVertically;
            // A Row spaced by 10 with children centered vertically. The 54 passed here is a flags
            // value for the measure-policy call.
            RowMeasure member = RowLayouts.measurePolicy(new BorderSpec(10.0F, true, new Insets(0)), centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, padding);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member, ComposeNodes.setMeasurePolicy, composer);
            Updater.set(currentContext, ComposeNodes.setCompositionLocals, composer);
            Updater.set(compositeKeyHash, ComposeNodes.setCompositeKeyHash, composer);
            Updater.init(composer, ComposeNodes.initNode);
            Updater.set(materialized, ComposeNodes.setModifier, composer);
            label.getClass();
            String labelText = (String) label;
            foreground.getClass();
            ColorStop accent = (ColorStop) foreground;
            long accentColor = accent.color;
            // Both texts use the tuple's accent color. The badge is 11 sp in a fixed 20-wide box,
            // so single- and double-character badges line up across rows.
            long labelSize = StateFactory.sp(11);
            TypefaceOptions bold = TypefaceOptions.DEFAULT;
            Modifier labelModifier = SizeModifiers.width(modifier, 20.0F);
            SansFont sans = FontFamilies.SANS;
            Text.render(labelText, labelModifier, accentColor, labelSize, null, bold, sans, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261928);
            String rowLabel = row.label;
            long rowColor = accent.color;
            long rowSize = StateFactory.sp(12);
            Text.render(rowLabel, new Stroke(1.0F, true), rowColor, rowSize, null, null, sans, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    261992);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RangeRowBlock(rangeMin, 5, row);
        }
    }

    /**
     * Progress panel for the discovery pass: a header card with the count, good total and a
     * gradient bar, then a lazy list built from list.
     */
    public static final void drawScanProgress(List list, int foundCount, int pctFloat, int it, Composer composer, int rangeMin) {
        composer.startRestartGroup(1272558989);
        int $dirty;
        // When the caller leaves slot 0 unset, it is computed here. Bit 8 (0b1000 within the slot)
        // asks for identity comparison through changedInstance instead of equals. Slots 1-3 are
        // only computed when the caller left them zero.
        if ((rangeMin & 6) == 0) {
            $dirty = (((rangeMin & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | rangeMin;
        } else {
            $dirty = rangeMin;
        }
        if ((rangeMin & 0x30) == 0) {
            $dirty |= composer.changed(foundCount) ? 32 : 16;
        }
        if ((rangeMin & 0x180) == 0) {
            $dirty |= composer.changed(pctFloat) ? 256 : 128;
        }
        if ((rangeMin & 0xc00) == 0) {
            $dirty |= composer.changed(it) ? 2048 : 1024;
        }
        // 0x493 keeps the force bit and the unchanged bits of slots 0-3. 1170 is 0x492, so the
        // body is skipped only when all four slots report unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The list scroll state is remembered before any node is emitted. It keeps the same
            // slot position, so the list's scroll offset survives recomposition.
            ListScrollState scrollState = GradientRenderers.rememberListState(composer);
            // Fraction of the bar to fill: foundCount 30 of pctFloat 120 gives 0.25. A pctFloat of
            // zero or less gives 0, which avoids a division by zero and an empty bar stretched by
            // NaN.
            float pct = pctFloat > 0 ? (float) foundCount / pctFloat : 0.0F;
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            VerticalArrangement top = SlotMarker.top;
            HorizontalAlignment start = CoroutineKeys.start;
            LayoutNodeRef measurePolicy = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ModifierSlots.composeSlot(composer, fillMaxSize);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(measurePolicy, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentCompositionLocalScope, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(materialize, setModifier, composer);
            ModifierFactory modifier = ModifierFactory.instance;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            ShapeSpec rectangle = ShapeKeys.rectangle;
            // The header card is full-width, painted colorRangeDiscovery, and padded by 16 on
            // every side.
            Modifier paddingAll = PaddingModifiers.paddingAll(LabField.background(fullWidth, colorRangeDiscovery, rectangle), 16.0F);
            LayoutNodeRef measurePolicy2 = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier materialize2 = ModifierSlots.composeSlot(composer, paddingAll);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy2, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialize2, setModifier, composer);
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // spaceBetween pushes the count text to the start and the GOOD tally to the end of the
            // same row.
            RowMeasure member = RowLayouts.measurePolicy(SlotMarker.spaceBetween, CoroutineKeys.top, composer, 6);
            int compositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member, setMeasurePolicy, composer);
            Updater.set(currentContext, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash3, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized, setModifier, composer);
            // Shown as "found / total", for example "30 / 120".
            String countText = foundCount + " / " + pctFloat;
            long countSize = StateFactory.sp(13);
            long speedColor = colorSpeed;
            SansFont sans = FontFamilies.SANS;
            Text.render(countText, null, speedColor, countSize, null, null, sans, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 261994);
            String goodText = "[ " + it + " GOOD ]";
            long goodSize = StateFactory.sp(13);
            TypefaceOptions bold = TypefaceOptions.DEFAULT;
            Text.render(goodText, null, colorDone, goodSize, null, bold, sans, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930);
            ComposeHelpers.endNodeThenSpacer(composer, true, modifier, 8.0F, composer);
            // The bar track is a full-width, 6-high strip with corners rounded by 3, filled with
            // colorCard. The inner box draws the filled part on top of it.
            Modifier background = LabField.background(ApplyShape.applyShape(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 6.0F), DpUnits.dp(3.0F)), colorCard, rectangle);
            BoxPolicy boxPolicy = ProviderHolder.boxMeasurePolicy(CoroutineKeys.topStart, false);
            int compositeKeyHash4 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext2 = composer.currentCompositionLocalScope();
            Modifier materialized2 = ModifierSlots.composeSlot(composer, background);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, setMeasurePolicy, composer);
            Updater.set(currentContext2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash4, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized2, setModifier, composer);
            // The filled part's width is fillMaxWidth(pct), so 0.25 covers the left quarter of the
            // track. It is painted with a horizontal gradient from colorInk to colorDimText.
            ProviderHolder.box(LabField.backgroundBrush(SizeModifiers.fillMaxWidth(modifier, pct).then(SizeModifiers.fillMaxHeight), Gradients.horizontal(CollectionUtilsKt.listOfArray(new ColorStop[]{new ColorStop(colorInk), new ColorStop(colorDimText)}), 0.0F, 0.0F, 14)), composer,
                    0);
            ComposeHelpers.endNodeThenSpacer(composer, true, modifier, 8.0F, composer);
            long hintSize = StateFactory.sp(10);
            Text.render(">> scanning cloudflare ranges — runs in background even if you leave", SizeModifiers.fillMaxWidth(modifier, 1.0F), speedColor, hintSize,
                    null, null, sans, 0L, new LineEnd(3), 0L, 0, false, 0, 0, null, composer, 25014, 0, 260968);
            // Closes the header card's Column. The lazy list below is then a sibling inside the
            // outer full-size Column.
            composer.endGroup(true);
            Stroke card = new Stroke(1.0F, true);
            EdgeInsets contentPadding = new EdgeInsets(10.0F, 8.0F, 10.0F, 8.0F);
            BorderSpec verticalArrangement = new BorderSpec(3.0F, true, new Insets(0));
            // The item-builder lambda is rebuilt when list's slot reads "changed" (value 4). If
            // bit 8 asks for identity comparison, a changedInstance check also counts. Otherwise
            // the remembered ScanProgressContent is reused, so the lazy list keeps its item
            // providers.
            int invalid = ($dirty & 0xe) != 4 && (($dirty & 8) == 0 || !composer.changedInstance(list)) ? 0 : 1;
            Object it$iv = composer.rememberedValue();
            if (invalid != 0 || it$iv == ComposerSlots.EMPTY) {
                it$iv = new ScanProgressContent(0, list);
                composer.updateRememberedValue(it$iv);
            }
            // The list is spaced by 3, padded 10 by 8, and uses the scroll state remembered at the
            // top of the method.
            LazyLists.column(24960, 488, null, null, verticalArrangement, null, (Function1) it$iv, composer, scrollState, card, contentPadding, false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanProgressBlock(list, foundCount, pctFloat, it, rangeMin);
        }
    }

    /**
     * Card for one provider result. The chosen branch sets its colors and badge; metrics and a
     * select button appear only for finished, non-failed results.
     */
    public static final void drawProviderResult(TypedItem item, boolean isSelected, ValueSupplier onSelect, Composer composer, int rangeMin) {
        composer.startRestartGroup(-388884954);
        // Slots: item 0, isSelected 1, onSelect 2. onSelect is compared by identity because it is
        // a callback.
        int $dirty = rangeMin | (composer.changed(item) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ProviderStatus status = item.status;
            ProviderStatus scanning = ProviderStatus.SCANNING;
            int isScanning = status == scanning ? 1 : 0;
            long neutralColor = colorNeutral;
            // background, border, accent color and badge text of the card
            List bgColors;
            // Selection wins over status: a selected card always shows the best styling, whatever
            // item.status is. Otherwise GOOD, MID and SCANNING each get their own styling, and any
            // other status falls through to the failure styling.
            if (isSelected) {
                Object[] objArr = new Object[4];
                long selectedBackground = ColorValues.colorOf(4279899144L);
                objArr[0] = new ColorStop(selectedBackground);
                long best;
                objArr[1] = new ColorStop(best = colorBest);
                objArr[2] = new ColorStop(best);
                objArr[3] = "🥇 Best";
                bgColors = CollectionUtilsKt.listOfArray(objArr);
            } else {
                ProviderStatus good = ProviderStatus.GOOD;
                long goodColor = colorGood;
                if (status == good) {
                    Object[] objArr = new Object[4];
                    long goodBackground = ColorValues.colorOf(4279179792L);
                    objArr[0] = new ColorStop(goodBackground);
                    objArr[1] = new ColorStop(goodColor);
                    objArr[2] = new ColorStop(goodColor);
                    objArr[3] = "✓ GOOD";
                    bgColors = CollectionUtilsKt.listOfArray(objArr);
                } else {
                    ProviderStatus mid = ProviderStatus.MID;
                    long midColor = colorMid;
                    if (status == mid) {
                        long partial;
                        bgColors = CollectionUtilsKt.listOfArray(new ColorStop(midColor), new ColorStop(partial = colorPartial), new ColorStop(partial), "~ OK");
                    } else if (status == scanning) {
                        Object[] objArr = new Object[4];
                        long scanningBackground = ColorValues.colorOf(4279047696L);
                        objArr[0] = new ColorStop(scanningBackground);
                        // A scanning card gets a border of colorGood faded to 0.4 alpha with full
                        // colorGood text, so it reads as in progress rather than finished.
                        long faded = ColorStop.blend(0.4F, goodColor);
                        objArr[1] = new ColorStop(faded);
                        objArr[2] = new ColorStop(goodColor);
                        objArr[3] = "⟳";
                        bgColors = CollectionUtilsKt.listOfArray(objArr);
                    } else {
                        bgColors = CollectionUtilsKt.listOfArray(new ColorStop(midColor), new ColorStop(colorError), new ColorStop(neutralColor), "✗ FAIL");
                    }
                }
            }
            // As in drawRangeRow, the four entries are fill, border, text color and badge text,
            // read by position.
            Object obj = bgColors.get(0);
            Object background = bgColors.get(1);
            Object foreground = bgColors.get(2);
            Object label = bgColors.get(3);
            ModifierFactory modifier = ModifierFactory.instance;
            Modifier clipped = ApplyShape.applyShape(SizeModifiers.fillMaxWidth(modifier, 1.0F), DpUnits.dp(12.0F));
            obj.getClass();
            Modifier background2 = LabField.background(clipped, ((ColorStop) obj).color, ShapeKeys.rectangle);
            // A selected card gets a 1.5-wide border instead of 1.0. The corner radius of 12
            // matches the clip shape so the border follows the rounded edge.
            float borderWidth = isSelected ? 1.5F : 1.0F;
            background.getClass();
            Modifier padding = PaddingModifiers.paddingAll(ComposeLambdaKt.border(background2, borderWidth, ((ColorStop) background).color, DpUnits.dp(12.0F)), 12.0F);
            // The card body is a Column spaced by 6. Its first child is the name/badge row and the
            // optional metrics row follows.
            LayoutNodeRef measurePolicy = LayoutNodes.measure(new BorderSpec(6.0F, true, new Insets(0)), CoroutineKeys.start, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ModifierSlots.composeSlot(composer, padding);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(measurePolicy, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentCompositionLocalScope, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(materialize, setModifier, composer);
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowMeasure member = RowLayouts.measurePolicy(SlotMarker.spaceBetween, CoroutineKeys.centerVertically, composer, 54);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member, setMeasurePolicy, composer);
            Updater.set(currentContext, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized, setModifier, composer);
            String name = item.name;
            ProviderStatus fail = ProviderStatus.FAIL;
            // The name color depends only on whether status equals FAIL, not on selection.
            long nameColor = status != fail ? colorFailed : neutralColor;
            TypefaceOptions bold = TypefaceOptions.DEFAULT;
            Text.render(name, null, nameColor, StateFactory.sp(14), null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            RoundedShape badgeShape = DpUnits.dp(6.0F);
            foreground.getClass();
            // The badge background is the text color at 0.15 alpha. The badge label and color
            // reach the inner lambda through Function2Block.
            SurfaceHelper.drawBackground(null, badgeShape, ColorStop.blend(0.15F, ((ColorStop) foreground).color), 0L, 0.0F, null, ComposeLambdaKt.composableLambda(-1023215599, new Function2Block(5, label, foreground), composer), composer,
                    12582912, 121);
            composer.endGroup(true);
            // Metrics and the select button are skipped for SCANNING and FAIL cards. Their empty
            // replaceable group with a different key keeps group positions consistent when the
            // status flips.
            if (isScanning == 0 && status != fail) {
                composer.startReplaceableGroup(-554058547);
                RowMeasure member2 = RowLayouts.measurePolicy(new BorderSpec(16.0F, true, new Insets(0)), CoroutineKeys.top, composer, 6);
                int compositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
                CompositeScope currentContext2 = composer.currentCompositionLocalScope();
                Modifier materialized2 = ModifierSlots.composeSlot(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(member2, setMeasurePolicy, composer);
                Updater.set(currentContext2, setCompositionLocals, composer);
                ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash3, composer, setCompositeKeyHash, composer, initNode);
                Updater.set(materialized2, setModifier, composer);
                // Each call passes 390, which fills slots 0 and 2 of drawLabeledValue (label and
                // valueColor) with 0b110. Only the value text's slot is then checked for change.
                drawLabeledValue("Ping", item.ping + "ms", colorBest, composer, 390);
                drawLabeledValue("↑ Up", item.upload + " KB/s", colorGood, composer, 390);
                drawLabeledValue("↓ Dn", item.download + " KB/s", colorDownload, composer, 390);
                composer.endGroup(true);
                // A selected card shows no select button. An empty group with its own key stands
                // in for it.
                if (!isSelected) {
                    composer.startReplaceableGroup(-553761908);
                    HorizontalAlignment end = CoroutineKeys.end;
                    // >>6 moves onSelect's slot 2 into slot 0 of the button's flags, the onClick
                    // position.
                    CoroutineScopes.textButton(onSelect, new ScanToggle(end), false, null, null, null, SlotMarker.selectLabel, composer, $dirty >> 6 & 0xe | 0x30000000, 508);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-553510126);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-553500206);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DrawProviderResultBlock(item, isSelected, onSelect, rangeMin, 0);
        }
    }

    /**
     * Summary panel for the targeted and finished phases: a row of badges, an optional progress
     * block while SCANNING, a lazy result list, and an animated title section.
     */
    public static final void drawScanSummary(String summary, ScanPhase scanPhase, List list, int found, int goodCount, String summaryTitle, Function1 summarySlot, Composer composer, int recommendedWidthClass) {
        composer.startRestartGroup(964651847);
        int $dirty;
        // As in drawScanProgress, each slot is computed only when the caller's
        // recommendedWidthClass leaves it zero. For list, bit 9 selects identity comparison.
        if ((recommendedWidthClass & 6) == 0) {
            $dirty = (composer.changed(summary) ? 4 : 2) | recommendedWidthClass;
        } else {
            $dirty = recommendedWidthClass;
        }
        if ((recommendedWidthClass & 0x30) == 0) {
            $dirty |= composer.changed(scanPhase.ordinal()) ? 32 : 16;
        }
        if ((recommendedWidthClass & 0x180) == 0) {
            $dirty |= ((recommendedWidthClass & 0x200) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 256 : 128;
        }
        if ((recommendedWidthClass & 0xc00) == 0) {
            $dirty |= composer.changed(found) ? 2048 : 1024;
        }
        if ((recommendedWidthClass & 0x6000) == 0) {
            $dirty |= composer.changed(goodCount) ? 16384 : 8192;
        }
        if ((0x30000 & recommendedWidthClass) == 0) {
            $dirty |= composer.changed(summaryTitle) ? 131072 : 65536;
        }
        if ((0x180000 & recommendedWidthClass) == 0) {
            $dirty |= composer.changedInstance(summarySlot) ? 1048576 : 524288;
        }
        // 0x92493 keeps the force bit and the unchanged bits of slots 0-6. 599186 is 0x92492, all
        // seven unchanged.
        if (composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
            ListScrollState scrollState = GradientRenderers.rememberListState(composer);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            VerticalArrangement top = SlotMarker.top;
            HorizontalAlignment start = CoroutineKeys.start;
            LayoutNodeRef measurePolicy = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ModifierSlots.composeSlot(composer, fillMaxSize);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(measurePolicy, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentCompositionLocalScope, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(materialize, setModifier, composer);
            ModifierFactory modifier = ModifierFactory.instance;
            Modifier paddingSymmetric = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 8.0F);
            LayoutNodeRef measurePolicy2 = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier materialize2 = ModifierSlots.composeSlot(composer, paddingSymmetric);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy2, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialize2, setModifier, composer);
            VerticalAlignment centerVertically = CoroutineKeys.centerVertically;
            RowMeasure member = RowLayouts.measurePolicy(new BorderSpec(8.0F, true, new Insets(0)), centerVertically, composer, 54);
            int compositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentContext = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member, setMeasurePolicy, composer);
            Updater.set(currentContext, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash3, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized, setModifier, composer);
            // The first badge is drawn with colorBest at 0.12 alpha and holds the summary text via
            // DrawScanSummaryInner.
            SurfaceHelper.drawBackground(null, DpUnits.dp(8.0F), ColorStop.blend(0.12F, colorBest), 0L, 0.0F, null, ComposeLambdaKt.composableLambda(-1112379460, new DrawScanSummaryInner(summary, 0), composer), composer,
                    12583296, 121);
            // The count badge appears only in the DONE phase. Other phases get an empty group with
            // a different key in its place.
            if (scanPhase == ScanPhase.DONE) {
                composer.startReplaceableGroup(-1012387623);
                // number of results rated GOOD or MID
                int good;
                // Counts results whose status is GOOD or MID. Example: statuses GOOD, MID, FAIL
                // give 2. The ++good < 0 check catches int overflow past Integer.MAX_VALUE before
                // a negative count can reach the badge.
                if (list != null && list.isEmpty()) {
                    good = 0;
                } else {
                    Iterator it$iv = list.iterator();
                    good = 0;
                    while (it$iv.hasNext()) {
                        ProviderStatus itemStatus = ((TypedItem) it$iv.next()).status;
                        if ((itemStatus == ProviderStatus.GOOD || itemStatus == ProviderStatus.MID) && ++good < 0) {
                            CollectionUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                SurfaceHelper.drawBackground(null, DpUnits.dp(8.0F), ColorStop.blend(0.12F, colorGood), 0L, 0.0F, null, ComposeLambdaKt.composableLambda(-1053692287, new ScanSummaryDone(good, 0), composer),
                        composer, 12583296, 121);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1011878293);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The progress block is shown only during SCANNING. It is drawn after the badge row
            // closes, so it sits under the badges in the padded column.
            ScanPhase scanning = ScanPhase.SCANNING;
            Object empty = ComposerSlots.EMPTY;
            if (scanPhase == scanning) {
                ComposeHelpers.startGroupThenSpacer(10.0F, -1827360279, composer, composer, modifier);
                Modifier progressRow = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                RowMeasure member2 = RowLayouts.measurePolicy(SlotMarker.spaceBetween, CoroutineKeys.top, composer, 6);
                int compositeKeyHash4 = Long.hashCode(composer.compositeKeyHash);
                CompositeScope currentContext2 = composer.currentCompositionLocalScope();
                Modifier materialized2 = ModifierSlots.composeSlot(composer, progressRow);
                ComposeFactory.instance.getClass();
                NodeCtor constructor2 = ComposeNodes.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                Updater.set(member2, ComposeNodes.setMeasurePolicy, composer);
                Updater.set(currentContext2, ComposeNodes.setCompositionLocals, composer);
                Updater.set(compositeKeyHash4, ComposeNodes.setCompositeKeyHash, composer);
                Updater.init(composer, ComposeNodes.initNode);
                Updater.set(materialized2, ComposeNodes.setModifier, composer);
                long labelSize = StateFactory.sp(11);
                long neutralColor = colorNeutral;
                Text.render("در حال اسکن...", null, neutralColor, labelSize, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                // Count text built as "found / goodCount", for example "12 / 40".
                String countText = found + " / " + goodCount;
                long countSize = StateFactory.sp(11);
                TypefaceOptions bold = TypefaceOptions.DEFAULT;
                long bestColor = colorBest;
                Text.render(countText, null, bestColor, countSize, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                ComposeHelpers.endNodeThenSpacer(composer, true, modifier, 4.0F, composer);
                float progress;
                // Bar fraction, e.g. 12 / 40 = 0.3. A goodCount of zero gives 0 rather than a
                // division by zero.
                if (goodCount > 0) {
                    progress = (float) found / goodCount;
                } else {
                    progress = 0.0F;
                }
                // The progress lambda is recreated only when the float changes or on first
                // composition. It captures the value in a final local because the lambda needs an
                // effectively final variable.
                boolean progressChanged = composer.changed(progress);
                Object remembered = composer.rememberedValue();
                if (progressChanged || remembered == empty) {
                    float current = progress;
                    remembered = (ValueSupplier) () -> Float.valueOf(current);
                    composer.updateRememberedValue(remembered);
                }
                // The bar is full-width, 3 high with corners rounded by 2, using colorBest on a
                // colorError track, and reads its value through the remembered supplier.
                Global.linearProgress((ValueSupplier) remembered, ApplyShape.applyShape(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 3.0F), DpUnits.dp(2.0F)), bestColor, colorError, 0, 0.0F, null, composer, 3456);
                Spacers.place(composer, SizeModifiers.height(modifier, 4.0F));
                Text.render("حتی اگه بری بیرون اسکن ادامه داره — برگرد و نتیجه رو ببین",
                        null, ColorStop.blend(0.5F, neutralColor), StateFactory.sp(10), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1826316633);
                composer.endGroup(false);
            }
            // Closes the padded Column that holds the badges and the optional progress block. The
            // lazy list then follows inside the outer full-size Column.
            composer.endGroup(true);
            Stroke card = new Stroke(1.0F, true);
            EdgeInsets contentPadding = new EdgeInsets(12.0F, 4.0F, 12.0F, 4.0F);
            BorderSpec verticalArrangement = new BorderSpec(6.0F, true, new Insets(0));
            // The list builder is rebuilt when summaryTitle (slot 5, 131072), list (slot 2, 256,
            // or an instance change under bit 9) or summarySlot (slot 6, 1048576) reads as
            // changed.
            int invalid = ((0x70000 & $dirty) == 131072 ? 1 : 0)
                    | (($dirty & 0x380) != 256 && (($dirty & 0x200) == 0 || !composer.changedInstance(list)) ? 0 : 1)
                    | (($dirty & 0x380000) == 1048576 ? 1 : 0);
            Object it$iv2 = composer.rememberedValue();
            if (invalid != 0 || it$iv2 == empty) {
                it$iv2 = new ScanSummaryContent(list, summaryTitle, summarySlot, 3);
                composer.updateRememberedValue(it$iv2);
            }
            LazyLists.column(24960, 488, null, null, verticalArrangement, null, (Function1) it$iv2, composer, scrollState, card, contentPadding, false);
            // The title section animates in whenever summaryTitle is non-null and out when it
            // becomes null. The title and slot are passed into the lambda through
            // ScanSummaryTitle.
            MotionSpecs.animatedVisibility(summaryTitle != null, null, null, null, null, ComposeLambdaKt.composableLambda(-1446540999, new ScanSummaryTitle(0, summaryTitle, summarySlot), composer), composer, 1572870, 30);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanSummaryBlock(summary, scanPhase, list, found, goodCount, summaryTitle, summarySlot, recommendedWidthClass);
        }
    }

    /**
     * Lazy list of ISPs. All six parameters and a remembered text state are captured by one
     * remembered item builder.
     */
    public static final void drawIspList(List isps, Function1 titleProvider, Function1 subtitleProvider, Function1 summarySlot, Producer onSelect, Producer onRetry, Composer composer, int rangeMin) {
        composer.startRestartGroup(1304541093);
        // Slot 0 is always computed here, whatever the caller's flags say. Slots 1-5 are computed
        // only when the caller left them zero.
        int $dirty = (composer.changed(isps) ? 4 : 2) | rangeMin;
        if ((rangeMin & 0x30) == 0) {
            $dirty |= composer.changedInstance(titleProvider) ? 32 : 16;
        }
        if ((rangeMin & 0x180) == 0) {
            $dirty |= composer.changedInstance(subtitleProvider) ? 256 : 128;
        }
        if ((rangeMin & 0xc00) == 0) {
            $dirty |= composer.changedInstance(summarySlot) ? 2048 : 1024;
        }
        if ((rangeMin & 0x6000) == 0) {
            $dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((0x30000 & rangeMin) == 0) {
            $dirty |= composer.changedInstance(onRetry) ? 131072 : 65536;
        }
        if (composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // A text state starting as "" is created on first composition only. Later passes get
            // the same holder back, so typed input survives recomposition and is shared with every
            // list item.
            Object composable = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (composable == empty) {
                composable = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(composable);
            }
            StateHolder addressInput = (StateHolder) composable;
            FillModifier paddingValues = SizeModifiers.fillMaxSize;
            EdgeInsets contentPadding = new EdgeInsets(16.0F, 16.0F, 16.0F, 16.0F);
            BorderSpec verticalArrangement = new BorderSpec(10.0F, true, new Insets(0));
            // Any of the six slots reading "changed" (4<<3i, for example 16384 for onSelect in
            // slot 4) forces a new IspListItemBlock. Otherwise the remembered builder and its
            // captured state are reused.
            int invalid = (($dirty & 0xe) != 4 ? 0 : 1) | (($dirty & 0x380) == 256 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0)
                    | (($dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & $dirty) == 16384 ? 1 : 0)
                    | (($dirty & 0x70000) == 131072 ? 1 : 0);
            Object rememberedValue = composer.rememberedValue();
            if (invalid != 0 || rememberedValue == empty) {
                IspListItemBlock obj = new IspListItemBlock(isps, subtitleProvider, titleProvider, summarySlot, onSelect, onRetry, addressInput);
                composer.updateRememberedValue(obj);
                rememberedValue = obj;
            }
            // Unlike the other two lists, no scroll state is passed here (null), and the list pads
            // its content by 16 on every side.
            LazyLists.column(24966, 490, null, null, verticalArrangement, null, (Function1) rememberedValue, composer, null, paddingValues, contentPadding, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IspListBlock(isps, titleProvider, subtitleProvider, summarySlot, onSelect, onRetry, rangeMin);
        }
    }

    /**
     * Card summarizing one ISP: name with range, manual and incomplete badges, a collapse toggle,
     * detail and action buttons, and an expandable section below.
     */
    public static final void drawScanTotals(IspInfo ispInfo, ValueSupplier onSearchChange, ValueSupplier onSelectIsp, ValueSupplier onDetailToggle, Function1 summarySlot, Function1 summaryTitle, Composer composer, int recommendedWidthClass) {
        composer.startRestartGroup(-337384926);
        int $dirty = recommendedWidthClass | (composer.changed(ispInfo) ? 4 : 2) | (composer.changedInstance(onSearchChange) ? 32 : 16) | (composer.changedInstance(onSelectIsp) ? 256 : 128) | (composer.changedInstance(onDetailToggle) ? 2048 : 1024)
                | (composer.changedInstance(summarySlot) ? 16384 : 8192) | (composer.changedInstance(summaryTitle) ? 131072 : 65536);
        if (composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // Three states are remembered in a fixed order: collapsed (false), activeStage (false)
            // and stageSummary (""). Their positions bind them, so reordering these blocks would
            // swap the states between compositions.
            Object composable = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (composable == empty) {
                composable = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(composable);
            }
            StateHolder collapsed = (StateHolder) composable;
            Object composable2 = composer.rememberedValue();
            if (composable2 == empty) {
                composable2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(composable2);
            }
            StateHolder activeStage = (StateHolder) composable2;
            Object composable3 = composer.rememberedValue();
            if (composable3 == empty) {
                composable3 = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(composable3);
            }
            StateHolder stageSummary = (StateHolder) composable3;
            int incomplete = ispInfo.incompleteCount;
            List results = ispInfo.manualRanges;
            // Any incomplete range count above zero turns on the warning badge and is passed to
            // the secondary button's content.
            boolean hasWarnings = incomplete > 0;
            ModifierFactory modifier = ModifierFactory.instance;
            // The card is full-width with corners rounded by 12, filled with colorMid and outlined
            // 1-wide in colorError.
            Modifier background = ComposeLambdaKt.border(LabField.background(ApplyShape.applyShape(SizeModifiers.fillMaxWidth(modifier, 1.0F), DpUnits.dp(12.0F)), colorMid, ShapeKeys.rectangle), 1.0F, colorError, DpUnits.dp(12.0F));
            VerticalArrangement top = SlotMarker.top;
            HorizontalAlignment start = CoroutineKeys.start;
            LayoutNodeRef measurePolicy = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ModifierSlots.composeSlot(composer, background);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(measurePolicy, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentCompositionLocalScope, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(materialize, setModifier, composer);
            Modifier padding = PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(modifier, 1.0F), 12.0F);
            VerticalAlignment centerVertically = CoroutineKeys.centerVertically;
            RowMeasure member = RowLayouts.measurePolicy(new BorderSpec(8.0F, true, new Insets(0)), centerVertically, composer, 54);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, padding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized, setModifier, composer);
            RowWeights rowScope = RowWeights.INSTANCE;
            // weight(1) lets the name column take the space left after the toggle and the header
            // button.
            Modifier fillMaxWidth = rowScope.weight(modifier, 1.0F);
            LayoutNodeRef measurePolicy2 = LayoutNodes.measure(top, start, composer, 0);
            int compositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
            Modifier materialize2 = ModifierSlots.composeSlot(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy2, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope3, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash3, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialize2, setModifier, composer);
            String name = ispInfo.name;
            TypefaceOptions bold = TypefaceOptions.DEFAULT;
            long nameSize = StateFactory.sp(14);
            Text.render(name, null, colorFailed, nameSize, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            BorderSpec badgeSpacing = new BorderSpec(6.0F, true, new Insets(0));
            VerticalAlignment topAlignment = CoroutineKeys.top;
            RowMeasure member2 = RowLayouts.measurePolicy(badgeSpacing, topAlignment, composer, 6);
            int compositeKeyHash4 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope4 = composer.currentCompositionLocalScope();
            Modifier materialized2 = ModifierSlots.composeSlot(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member2, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope4, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash4, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized2, setModifier, composer);
            // The range count badge always shows. The manual badge shows only when manualRanges is
            // non-empty, for example "+3" followed by the label for three entries.
            String rangesText = ispInfo.ranges.size() + " رنج";
            long rangesSize = StateFactory.sp(11);
            Text.render(rangesText, null, colorGood, rangesSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            if (!results.isEmpty()) {
                // Both branches open a group with distinct keys and share the single endGroup
                // below. The composer can therefore tell the badge present from the badge absent.
                composer.startReplaceableGroup(-2100607911);
                String manualText = "+" + results.size() + " دستی";
                long manualSize = StateFactory.sp(11);
                Text.render(manualText, null, colorBest, manualSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceableGroup(-694263724);
            }
            composer.endGroup(false);
            if (hasWarnings) {
                composer.startReplaceableGroup(-2100603554);
                String incompleteText = "(ناتمام " + ispInfo.incompleteCount + ")";
                long incompleteSize = StateFactory.sp(10);
                Text.render(incompleteText, null, colorPartial, incompleteSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceableGroup(-694123852);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
            // The toggle callback is created once, wrapping the collapsed state. Its value later
            // decides the visibility of the expandable section.
            Object rememberedValue2 = composer.rememberedValue();
            StateHolder toggled;
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSlot(toggled = collapsed, 21);
                composer.updateRememberedValue(rememberedValue2);
            } else {
                toggled = collapsed;
            }
            PaddingModifiers.iconButton((ValueSupplier) rememberedValue2, SizeModifiers.size(modifier, 32.0F), false, null, null, SlotMarker.expandToggleContent, composer, 1572918, 60);
            // >>9 moves onDetailToggle from slot 3 into the button's onClick slot 0.
            CoroutineScopes.textButton(onDetailToggle, null, false, null, null, null, SlotMarker.headerActionContent, composer, $dirty >> 9 & 0xe | 0x30000000, 510);
            composer.endGroup(true);
            // The action row pads 12 at the start, end and bottom with no top padding. The default
            // mask 2 marks the unset edge as defaulted.
            Modifier padding2 = PaddingModifiers.paddingEdgesWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 12.0F, 0.0F, 12.0F, 10.0F, 2);
            RowMeasure member3 = RowLayouts.measurePolicy(new BorderSpec(6.0F, true, new Insets(0)), topAlignment, composer, 6);
            int compositeKeyHash5 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope5 = composer.currentCompositionLocalScope();
            Modifier materialized3 = ModifierSlots.composeSlot(composer, padding2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(member3, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope5, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash5, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized3, setModifier, composer);
            Modifier secondaryModifier = rowScope.weight(modifier, 1.0F);
            EdgeInsets defaultPadding = ButtonStyles.contentPadding;
            // Both buttons take equal weight, so they split the row in half. The secondary one
            // gets onSelectIsp (slot 2 moved by >>6) and shows the warning state through
            // ScanTotalsDone.
            CoroutineScopes.textButton(onSelectIsp, secondaryModifier, false, null, ButtonStyles.textButtonColors(colorBorder, composer), null, ComposeLambdaKt.composableLambda(-301699948, new ScanTotalsDone(0, hasWarnings), composer), composer,
                    $dirty >> 6 & 0xe | 0x30000000, 492);
            // The primary button gets onSearchChange, moved from slot 1 to slot 0 by >>3, and is
            // filled with colorBest.
            CoroutineScopes.button(onSearchChange, rowScope.weight(modifier, 1.0F), false, DpUnits.dp(8.0F), ButtonStyles.buttonColors(colorBest, 0L, 0L, 0L, composer, 14), null, null, null, SlotMarker.primaryActionContent, composer,
                    0x30000000 | $dirty >> 3 & 0xe, 484);
            composer.endGroup(true);
            // The expandable section follows the collapsed state toggled by the icon button. It
            // receives the ISP info, both function slots, and the activeStage and stageSummary
            // states.
            MotionSpecs.animatedVisibility((Boolean) toggled.getValue(), null, null, null, null, ComposeLambdaKt.composableLambda(178239636, new ScanTotalsInner(ispInfo, summaryTitle, activeStage, summarySlot, stageSummary), composer),
                    composer, 1572870, 30);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanTotalsBlock(ispInfo, onSearchChange, onSelectIsp, onDetailToggle, summarySlot, summaryTitle, recommendedWidthClass, 1);
        }
    }

    /**
     * Draws a small caption over a bold value, as used for the ping, upload and download figures
     * on a provider card.
     */
    public static final void drawLabeledValue(String label, String value, long valueColor, Composer composer, int rangeMin) {
        composer.startRestartGroup(127489381);
        // Only value's slot 1 is computed here. label and valueColor depend on the flags the
        // caller passes, such as 390 from drawProviderResult.
        int $dirty = rangeMin | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            LayoutNodeRef measurePolicy = LayoutNodes.measure(SlotMarker.top, CoroutineKeys.start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ModifierSlots.composeSlot(composer, ModifierFactory.instance);
            ComposeFactory.instance.getClass();
            NodeCtor constructor = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, ComposeNodes.setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope, ComposeNodes.setCompositionLocals, composer);
            Updater.set(compositeKeyHash, ComposeNodes.setCompositeKeyHash, composer);
            Updater.init(composer, ComposeNodes.initNode);
            Updater.set(materialize, ComposeNodes.setModifier, composer);
            long labelSize = StateFactory.sp(10);
            Text.render(label, null, colorNeutral, labelSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            // >>3 moves value's slot 1 into slot 0 of Text.render, the text position.
            Text.render(value, null, valueColor, StateFactory.sp(12), null, TypefaceOptions.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    $dirty >> 3 & 0xe | 0x186180, 0, 262058);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabeledValueBlock(label, value, valueColor, rangeMin, 0);
        }
    }

    /**
     * Top bar with a left icon button, a centered title and subtitle, and an optional right action
     * button. Colors and fonts change with showRangeDiscovery.
     */
    public static final void drawScanHeader(ScanPhase scanPhase, String subtitle, boolean showRetry, boolean showRangeDiscovery, ValueSupplier onScanRetry, ValueSupplier selectedSpeedMinKBps, Composer composer, int recommendedWidthClass) {
        composer.startRestartGroup(-747114109);
        int $dirty = (composer.changed(scanPhase.ordinal()) ? 4 : 2) | recommendedWidthClass | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(showRetry) ? 256 : 128)
                | (composer.changed(showRangeDiscovery) ? 2048 : 1024);
        if ((recommendedWidthClass & 0x6000) == 0) {
            $dirty |= composer.changedInstance(onScanRetry) ? 16384 : 8192;
        }
        if ((0x30000 & recommendedWidthClass) == 0) {
            $dirty |= composer.changedInstance(selectedSpeedMinKBps) ? 131072 : 65536;
        }
        if (composer.shouldExecute($dirty & 1, (0x12493 & $dirty) != 74898)) {
            // The range-discovery mode uses colorRangeDiscovery with colorDimText. Otherwise a
            // fixed dark color with colorBest is used.
            long headerBg = showRangeDiscovery ? colorRangeDiscovery : ColorValues.colorOf(4279176983L);
            long headerFg;
            if (showRangeDiscovery) {
                headerFg = colorDimText;
            } else {
                headerFg = colorBest;
            }
            String title = showRangeDiscovery ? "[ RANGE DISCOVERY ]" : "⚡ NovaPulse Scanner";
            int ordinal = scanPhase.ordinal();
            // The subtitle is chosen by phase ordinal: 1 gives the mapping line, 2 the
            // targeted-scan line and 3 the completion line, each followed by subtitle. Any other
            // ordinal, including 0, shows the select prompt without it.
            String subtitle2 = ordinal != 1
                    ? ordinal != 2 ? ordinal != 3 ? "select ISP to begin" : "✅ scan complete — " + subtitle
                    : "🔍 targeted scan — " + subtitle : ">> mapping cloudflare ranges for " + subtitle;
            SystemFont systemFont = FontFamilies.SYSTEM;
            SansFont sansFont = FontFamilies.SANS;
            FontSpec titleFont = showRangeDiscovery ? sansFont : systemFont;
            ModifierFactory modifier = ModifierFactory.instance;
            // Padding is 16 at start and end, 48 on top and 14 at the bottom, inside the
            // full-width colored background.
            Modifier backgroundFrame = PaddingModifiers.paddingEdges(LabField.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), headerBg, ShapeKeys.rectangle), 16.0F, 48.0F, 16.0F, 14.0F);
            BoxPolicy backgroundProvider = ProviderHolder.boxMeasurePolicy(CoroutineKeys.topStart, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier layoutModifier = ModifierSlots.composeSlot(composer, backgroundFrame);
            ComposeFactory.instance.getClass();
            NodeCtor layoutApplier = ComposeNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutApplier);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(backgroundProvider, setMeasurePolicy, composer);
            NodeSetter setCompositionLocals = ComposeNodes.setCompositionLocals;
            Updater.set(currentCompositionLocalScope, setCompositionLocals, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(keyHash, setCompositeKeyHash, composer);
            NodeInit initNode = ComposeNodes.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(layoutModifier, setModifier, composer);
            BoxAlignment centerStart = CoroutineKeys.centerStart;
            BoxAligner boxScope = BoxAligner.INSTANCE;
            // The left button sits at center-start of the Box and calls onScanRetry. >>12 moves
            // its slot 4 into slot 0, and the icon is tinted with headerFg.
            PaddingModifiers.iconButton(onScanRetry, boxScope.align(modifier, centerStart), false, null, null, ComposeLambdaKt.composableLambda(-224472993, new ScanHeaderContent(headerFg), composer), composer, $dirty >> 12 & 0xe | 0x180000,
                    60);
            Modifier contentModifier = boxScope.align(modifier, CoroutineKeys.center);
            HorizontalAlignment centerHorizontally = CoroutineKeys.centerHorizontally;
            // The title column is centered in the Box and centers its texts horizontally, so the
            // side buttons overlay its edges rather than pushing it.
            LayoutNodeRef measurePolicy = LayoutNodes.measure(SlotMarker.top, centerHorizontally, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositeScope currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierSlots.composeSlot(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutApplier);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicy, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalScope2, setCompositionLocals, composer);
            ComposeHelpers.setCompositeKeyHashAndInit(compositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(materialized, setModifier, composer);
            Text.render(title, null, headerFg, StateFactory.sp(16), null, TypefaceOptions.DEFAULT, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            Text.render(subtitle2, null, showRangeDiscovery ? colorSpeed : colorNeutral, StateFactory.sp(11), null, null, showRangeDiscovery ? sansFont : systemFont, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 261994);
            composer.endGroup(true);
            // The right button exists only when showRetry is true. It calls selectedSpeedMinKBps,
            // moved from slot 5 by >>15, and its icon depends on showRangeDiscovery.
            if (showRetry) {
                composer.startReplaceableGroup(955165686);
                PaddingModifiers.iconButton(selectedSpeedMinKBps, boxScope.align(modifier, CoroutineKeys.centerEnd), false, null, null, ComposeLambdaKt.composableLambda(-2128171036, new ScanHeaderAction(showRangeDiscovery, 0, (byte) 0), composer), composer,
                        $dirty >> 15 & 0xe | 0x180000, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(955395365);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScanHeaderBlock(scanPhase, subtitle, showRetry, showRangeDiscovery, onScanRetry, selectedSpeedMinKBps, recommendedWidthClass);
        }
    }


    /**
     * The remembered states these panels read and flip: the decompile gave the name StateHolder to
     * both this and the package's fragment holder, so the panels' one is declared here and
     * {@link MutableState} (StateFactory.mutableStateOf) is one.
     */
    public interface StateHolder {
        /**
         * Returns the held value as Object. Callers cast it to the type they stored, such as
         * String for the phase and summary texts or Boolean for the collapse toggle.
         */
        Object getValue();
    }

    /**
     * The panels' surface and visibility calls. The package's SurfaceHelper and MotionSpecs (renamed
     * copies of material3's Surface and AnimatedVisibility) stay out of the build, so these hand on
     * to {@link Surfaces#drawBackground} and Compose's ColumnScope.AnimatedVisibility.
     */
    static final class SurfaceHelper {
        /**
         * Forwards every argument unchanged, including both flag words, to
         * Surfaces.drawBackground.
         */
        static void drawBackground(Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color, long contentColor, float tonalElevation,
                androidx.compose.foundation.BorderStroke border, qj0 content, Composer composer, int changed, int mask) {
            Surfaces.drawBackground(modifier, shape, color, contentColor, tonalElevation, border, content, composer, changed, mask);
        }
    }

    static final class MotionSpecs {
        /** A column child's AnimatedVisibility (the flags' slot 0 is the column scope, as the callers pass them). */
        static void animatedVisibility(boolean visible, Modifier modifier, androidx.compose.animation.EnterTransition enter, androidx.compose.animation.ExitTransition exit,
                String label, qj0 content, Composer composer, int changed, int defaults) {
            // Supplies ColumnScopeInstance.INSTANCE as the receiver and casts content to
            // Function3, so callers can pass their composable lambdas as they are.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, visible, modifier, enter, exit, label,
                    (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
        }
    }
}
