/*
 * Renders update and notice UI: dialogs, a card with optional motion and a badge, a download bar,
 * a gradient button, captions and changelog sections with clickable links. UpdateScreen turns the
 * home state into download flags for UpdateOptions, which opens a dialog. UpdateDetails reduces a
 * CheckUpdateResult to a kind, colors, badge, title and APK choices for NoticeCard, as
 * NoticeTitled does for a parsed message. The composables fold the caller's change flags and their
 * own comparisons into a dirty mask, skip the body when nothing changed, and store a restart
 * block. Remembered values are rebuilt only when their inputs report a change, so slot reads must
 * keep their order.
 */
package app.core;

import android.content.Context;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.ApkAssetOption;
import com.belvetec.ang.dto.CheckUpdateResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Function;
import kotlin.jvm.functions.Function0;

/**
 * All members are static, so callers use the composables and helpers without an instance; the
 * static initializer fills gradientColors once, when the class is first loaded.
 */
public abstract class UpdateNoticeKt {
    // Accent colors cycled through by changelog sections of the generic category.
    public static final List gradientColors;

    static {
        int revision = NoticePalette.paletteRevision;
        // Six accents in a fixed order: three NoticePalette tones alternate with three literal
        // color values converted by UiCore.colorFromLong. ChangelogEntry picks one by index, so
        // index 0 gets accent, 1 updateTint, 2 the first literal, and so on.
        ColorValue[] colors = new ColorValue[6];
        long accent = NoticePalette.accent;
        colors[0] = new ColorValue(accent);
        long updateTint = NoticePalette.updateTint;
        colors[1] = new ColorValue(updateTint);
        long amber = UiCore.colorFromLong(4294688548L);
        colors[2] = new ColorValue(amber);
        long extraTint = NoticePalette.extraTint;
        colors[3] = new ColorValue(extraTint);
        long violet = UiCore.colorFromLong(4291081725L);
        colors[4] = new ColorValue(violet);
        long rose = UiCore.colorFromLong(4294812847L);
        colors[5] = new ColorValue(rose);
        // The list size, six, is the divisor ChangelogEntry uses, so adding or removing an entry
        // changes which color each section index maps to.
        gradientColors = CollectionKit.listOf(colors);
    }

    /**
     * Draws a 48-dp square badge: a glow layer driven by pulse, a radial fill between the two
     * NoticeColors tones and a 15-dp rounded border. A 34-dp canvas sits centered inside, painted
     * by a BeaconDrawer built from orbit, colors and kind.
     */
    public static final void BeaconBadge(NoticeKind kind, NoticeColors colors, float pulse, float orbit, Composer composer,
            int changed) {
        composer.startRestartGroup(-1870366973);
        // Each argument owns a three-bit slot starting at bit 1: kind at bits 1–3, colors at 4–6,
        // pulse at 7–9, orbit at 10–12. A true result from changed writes 4 into the slot (value
        // differs from the last composition), false writes 2 (same); bits the caller already set
        // in changed are kept.
        int dirty = changed | (composer.changedInt(kind.ordinal()) ? 4 : 2) | (composer.changed(colors) ? 32 : 16)
                | (composer.changedFloat(pulse) ? 256 : 128) | (composer.changedFloat(orbit) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the low "same" bit of each of the four slots. Only when all four
        // read same and bit 0 is clear does the masked value equal 1170 (0x492), which lets the
        // composer skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierRoot root = ModifierRoot.EMPTY;
            Modifier sized = SizeModifiers.size(root, 48.0F);
            // The pulse slot is bits 7–9 (0x380) and equals 256 only when changed saw a different
            // pulse. The glow layer is therefore rebuilt on a pulse change, or on the first pass
            // when the slot still holds SlotMarker.EMPTY.
            int pulseChanged = (dirty & 0x380) == 256 ? 1 : 0;
            // Remembered slots are read in a fixed order, glow here and drawer below; adding a
            // remember between them, or making one conditional, would hand each read the other's
            // stored object.
            Object glow = composer.rememberedValue();
            Object empty = SlotMarker.EMPTY;
            if (pulseChanged != 0 || glow == empty) {
                glow = new BeaconGlowLayer(0, pulse);
                composer.updateRememberedValue(glow);
            }
            // The glow layer is applied before the clip, and the clip uses the same 15-dp corners
            // as the border below, so the fill and the outline line up.
            Modifier clipped = ComposeExtras.clip(Effects.layer(sized, (ComposeBlock) glow), Shapes.rounded(15.0F));
            ColorValue[] stops = new ColorValue[2];
            // The inner stop's alpha scales with pulse: pulse 1.0 gives 0.22 of the primary tone
            // and pulse 0.5 gives 0.11, while the outer stop stays at 0.14 of the secondary tone.
            long inner = ColorValue.withAlpha(pulse * 0.22F, colors.primary);
            stops[0] = new ColorValue(inner);
            long outer = ColorValue.withAlpha(0.14F, colors.secondary);
            stops[1] = new ColorValue(outer);
            List stopList = CollectionKit.listOf(stops);
            Modifier framed = Widgets.border(Backgrounds.withBrush(clipped, new RadialBrush(stopList, 0L, 9187343241974906880L)),
                    1.0F, ColorValue.withAlpha(0.55F, colors.primary), Shapes.rounded(15.0F));
            // From here to the last setter, one layout node is emitted by hand. The measure policy
            // centers the children. The compound key hash, the current locals and the materialized
            // modifier are read before the node opens, so they describe this position in the tree.
            BoxPolicy policy = BoxLayout.policy(Alignments.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, framed);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            // On the first composition (inserting) a new node comes from the factory; later passes
            // reuse the existing node, and the update calls below write the policy, locals, hash
            // and modifier into it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(policy, UiNodeSetters.setMeasurePolicy, composer);
            NodeUpdates.update(locals, UiNodeSetters.setLocals, composer);
            NodeUpdates.update(hashCode, UiNodeSetters.setHash, composer);
            NodeUpdates.reconcileHash(composer, UiNodeSetters.applyHash);
            NodeUpdates.update(materialized, UiNodeSetters.setModifier, composer);
            Modifier canvasSize = SizeModifiers.size(root, 34.0F);
            // The drawer depends on colors (bits 4–6 equal 32), orbit (bits 10–12 equal 2048) and
            // kind (bits 1–3 equal 4). Any one of them reporting a change replaces the remembered
            // BeaconDrawer; a change in pulse alone does not.
            int drawChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object drawer = composer.rememberedValue();
            if (drawChanged != 0 || drawer == empty) {
                drawer = new BeaconDrawer(orbit, colors, kind, 1);
                composer.updateRememberedValue(drawer);
            }
            Widgets.canvas(canvasSize, (ComposeBlock) drawer, composer, 6);
            // Closes the node opened by startReusableNode, with the canvas as its only child.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup hands back an updater, the stored block replays BeaconBadge with
        // the caller's original changed flags, not the computed dirty mask.
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new BeaconBadgeRestart(kind, colors, pulse, orbit, changed);
        }
    }

    /**
     * Shows a dialog for a plain message. The message is parsed again only when it changes, the
     * colors always come from the INFO palette, and the layout is right to left when either the
     * parsed message or the title is mostly right-to-left text. Dismissal goes to onDismiss, and
     * NoticeDialogBody receives the labels, both callbacks and the parsed announcement.
     */
    public static final void NoticeDialog(String title, String message, String primaryLabel, String secondaryLabel,
            Function onAction, Function onDismiss, Composer composer, int changed) {
        // getClass on each argument throws NullPointerException at once for a null, before
        // startRestartGroup runs, so a null argument fails before any group is opened.
        title.getClass();
        message.getClass();
        primaryLabel.getClass();
        secondaryLabel.getClass();
        onAction.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(2143510576);
        // Six slots: title, message, primaryLabel, secondaryLabel, then onAction at bits 13–15 and
        // onDismiss at bits 16–18. The callbacks use changedInstance, so a new lambda instance
        // counts as a change even when it behaves the same.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16)
                | (composer.changed(primaryLabel) ? 256 : 128) | (composer.changed(secondaryLabel) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536);
        int changedFlag = 1;
        // 0x12493 covers bit 0 and the six slots; 74898 (0x12492) means all six report the same
        // value as last time.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The message slot (bits 4–6) equals 32 only when message changed; the parse is then
            // redone, otherwise the remembered ParsedAnnouncement is reused.
            int messageChanged = (dirty & 0x70) != 32 ? 0 : changedFlag;
            Object parsed = composer.rememberedValue();
            Object empty = SlotMarker.EMPTY;
            if (messageChanged != 0 || parsed == empty) {
                parsed = MessageTextParser.parseAnnouncement(message, false);
                composer.updateRememberedValue(parsed);
            }
            ParsedAnnouncement announcement = (ParsedAnnouncement) parsed;
            Object remembered = composer.rememberedValue();
            // No key guards these colors, so the INFO palette computed on the first pass stays for
            // as long as this call site lives.
            if (remembered == empty) {
                remembered = colorsFor(NoticeKind.INFO);
                composer.updateRememberedValue(remembered);
            }
            NoticeColors colors = (NoticeColors) remembered;
            LayoutDirection direction;
            // Each branch opens a replace group with its own key. Only one branch reads the
            // ambient layout direction, so the distinct keys keep the slot table aligned when the
            // title or message flips between left-to-right and right-to-left text.
            if (!announcement.rtl && !MessageTextParser.isMostlyRightToLeft(title)) {
                composer.startReplaceGroup(-249760378);
                direction = (LayoutDirection) composer.consume(Locals.layoutDirection);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-249801329);
                composer.endGroup(false);
                direction = LayoutDirection.Rtl;
            }
            // dirty >> 15 & 0xe moves onDismiss's slot (bits 16–18) down to slot 0 of showDialog,
            // whose first argument is that same callback. 0x1b0 is 0x30 | 0x180, which marks slots
            // 1 and 2 (the props and the content lambda) as static.
            UiCore.showDialog(onDismiss, new DialogProps(3),
                    Widgets.composableLambda(-1891964295, new NoticeDialogBody(colors, title, direction, primaryLabel,
                            onAction, onDismiss, announcement, secondaryLabel), composer),
                    composer, dirty >> 15 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new DialogRestart(title, message, primaryLabel, secondaryLabel, onAction, onDismiss, changed, 3);
        }
    }

    /**
     * Draws a bordered panel holding a row with the formatted downloading text and a percent
     * label. Below the row is a 7-dp rounded track whose inner bar fills clamped/100 of the width
     * with a primary-to-secondary gradient.
     */
    public static final void DownloadProgress(int percent, NoticeColors colors, Composer composer, int changed) {
        composer.startRestartGroup(923855477);
        int dirty = changed | (composer.changedInt(percent) ? 4 : 2) | (composer.changed(colors) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bit of both slots (percent, colors); 18 (0x12) means both
        // are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Out-of-range input is pinned: −5 draws 0 and 140 draws 100, so the fill fraction
            // stays within 0..1 and the text never shows more than 100.
            int clamped = MathUtils.coerceIn(percent, 0, 100);
            ModifierRoot root = ModifierRoot.EMPTY;
            Modifier clipped = ComposeExtras.clip(SizeModifiers.fillMaxWidth(root, 1.0F), Shapes.rounded(12.0F));
            long panel = UiCore.colorFromInt(1292704308);
            Shape rectangle = BasicShapes.RECTANGLE;
            Modifier container = Paddings.symmetric(Widgets.border(Backgrounds.withColor(clipped, panel, rectangle), 0.8F,
                    ColorValue.withAlpha(0.35F, colors.primary), Shapes.rounded(12.0F)), 12.0F, 9.0F);
            ColumnPolicy column = ColumnLayout.policy(new SpacedArrangement(6.0F, true, new AlignmentAdjust(0)),
                    Alignments.start, composer, 6);
            // The node emission sequence is the same as in BeaconBadge: an outer column with 6-dp
            // spacing holds two nested nodes, the header row and the track box. Both are opened
            // with the same factory and setters, and each is closed by its own endGroup(true).
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, container);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdates.update(column, setPolicy, composer);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdates.update(locals, setLocals, composer);
            Integer hash = hashCode;
            NodeSetter setHash = UiNodeSetters.setHash;
            NodeUpdates.update(hash, setHash, composer);
            HashApplier applyHash = UiNodeSetters.applyHash;
            NodeUpdates.reconcileHash(composer, applyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdates.update(materialized, setModifier, composer);
            Modifier rowSize = SizeModifiers.fillMaxWidth(root, 1.0F);
            RowPolicy row = RowLayout.policy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, rowSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(row, setPolicy, composer);
            NodeUpdates.update(rowLocals, setLocals, composer);
            NodeHashes.apply(rowHash, composer, setHash, composer, applyHash);
            NodeUpdates.update(rowModifier, setModifier, composer);
            // The label is formatted from the clamped value, so the text and the bar width always
            // agree; PercentLabel below also receives the clamped value.
            Texts.text(ParcelWriter.formattedStringResource(R.string.novapulse_update_downloading_fmt, new Object[]{clamped}, composer),
                    null, colors.primary, ComposeUnits.spOf(11.5), null, FontWeights.semiBold, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 1597440, 0, 262058);
            // The percent label is wrapped in an Ltr provider, so its content keeps left-to-right
            // order even when the surrounding card direction is Rtl.
            UiCore.provideLocal(Locals.layoutDirection.provides(LayoutDirection.Ltr),
                    Widgets.composableLambda(1994189071, new PercentLabel(clamped, 1), composer), composer, 56);
            // Closes the header row; the track box that follows is its sibling inside the column.
            composer.endGroup(true);
            Modifier track = Backgrounds.withColor(ComposeExtras.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0F),
                    7.0F), Shapes.rounded(99.0F)), UiCore.colorFromInt(956301311), rectangle);
            BoxPolicy box = BoxLayout.policy(Alignments.topStart, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocals();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, track);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(box, setPolicy, composer);
            NodeUpdates.update(boxLocals, setLocals, composer);
            NodeHashes.apply(boxHash, composer, setHash, composer, applyHash);
            NodeUpdates.update(boxModifier, setModifier, composer);
            // The fill width is a fraction of the track: 37 gives fillMaxWidth 0.37, 0 gives an
            // empty bar and 100 the full track.
            Modifier fill = ComposeExtras.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(root, clamped / 100.0F), 7.0F),
                    Shapes.rounded(99.0F));
            ColorValue[] stops = new ColorValue[2];
            long primary = colors.primary;
            stops[0] = new ColorValue(primary);
            long secondary = colors.secondary;
            stops[1] = new ColorValue(secondary);
            BoxLayout.box(Backgrounds.withBrush(fill, GradientSupport.linearGradient(CollectionKit.listOf(stops), 0.0F, 0.0F, 14)),
                    composer, 0);
            // Closes the track box, with the gradient bar as its child; the next call closes the
            // outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            // The restart block receives the raw percent, not the clamped value, so a replay
            // clamps it again.
            updater.block = new ProgressRestart(colors, percent, changed, 3);
        }
    }

    /**
     * Fills the width with a button whose background is a primary-to-accent gradient clipped to
     * 14-dp corners. Bit 4 of defaults means the caller omitted enabled, which then counts as
     * true.
     */
    public static final void NoticeActionButton(String label, NoticeColors colors, boolean enabled, Function onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1545694790);
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        // When the caller has already set the colors slot (bits 4–6), that state is kept and
        // colors is not compared.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(colors) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        int withEnabled;
        if (enabledDefault != 0) {
            // With enabled defaulted, 0x180 marks its slot static, so the placeholder value passed
            // in is never compared.
            withEnabled = dirty | 0x180;
        } else {
            withEnabled = dirty | (composer.changedBoolean(enabled) ? 256 : 128);
        }
        int dirtyAll = withEnabled | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 again covers bit 0 and four slots: label, colors, enabled and onClick.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            // The default is applied only inside the executed branch. The restart block below
            // receives the original enabled and defaults, so a replay applies the default again.
            enabled = enabledDefault != 0 ? true : enabled;
            Modifier clipped = ComposeExtras.clip(SizeModifiers.fillMaxWidth(ModifierRoot.EMPTY, 1.0F), Shapes.rounded(14.0F));
            ColorValue[] stops = new ColorValue[2];
            long primary = colors.primary;
            stops[0] = new ColorValue(primary);
            long accent = NoticePalette.accent;
            stops[1] = new ColorValue(accent);
            Modifier filled = Backgrounds.withBrush(clipped, GradientSupport.linearGradient(CollectionKit.listOf(stops), 0.0F, 0.0F, 14));
            ContentPadding defaultPadding = ButtonStyles.defaultPadding;
            long transparent = ColorValue.transparent;
            long content = NoticePalette.onAccent;
            // Passes transparent for two of the color slots, onAccent as the content color and a
            // half-alpha copy of onAccent, so the button's own colors are laid over the gradient
            // modifier.
            ButtonColorSet buttonColors = ButtonStyles.filledColors(transparent, content, transparent,
                    ColorValue.withAlpha(0.5F, content), composer, 0);
            // dirtyAll >> 9 & 0xe moves onClick's slot (bits 10–12) to slot 0, the onClick
            // argument of filledButton. dirtyAll & 0x380 keeps enabled's slot at bits 7–9, where
            // filledButton's third argument, enabled, sits.
            Buttons.filledButton((Function0) onClick, filled, enabled, Shapes.rounded(14.0F), buttonColors, null, null,
                    new Insets(14.0F, 12.0F, 14.0F, 12.0F),
                    Widgets.composableLambda(-1793224138, new ButtonLabel(label, 4), composer), composer,
                    dirtyAll >> 9 & 0xe | 0x30000000 | dirtyAll & 0x380, 352);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new ActionButtonRestart(label, colors, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Draws a full-width pill with a background of color at 14% alpha and a border at 50%. Inside
     * a row, a 6-dp dot in full color sits 8 dp before the text, which is drawn in textPrimary at
     * 11.5 sp with a 16-sp line height. changed comes first in the parameter list, but the slots
     * are still text at bits 1–3 and color at bits 4–6.
     */
    public static final void CaptionText(int changed, long color, String text, Composer composer) {
        composer.startRestartGroup(85638127);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bit of the text and color slots; 18 (0x12) means both are
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierRoot root = ModifierRoot.EMPTY;
            Modifier clipped = ComposeExtras.clip(SizeModifiers.fillMaxWidth(root, 1.0F), Shapes.rounded(12.0F));
            long tint = ColorValue.withAlpha(0.14F, color);
            Shape rectangle = BasicShapes.RECTANGLE;
            Modifier container = Paddings.symmetric(Widgets.border(Backgrounds.withColor(clipped, tint, rectangle), 0.9F,
                    ColorValue.withAlpha(0.5F, color), Shapes.rounded(12.0F)), 11.0F, 8.0F);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            RowPolicy row = RowLayout.policy(new SpacedArrangement(8.0F, true, new AlignmentAdjust(0)), centerVertically,
                    composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, container);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(row, UiNodeSetters.setMeasurePolicy, composer);
            NodeUpdates.update(locals, UiNodeSetters.setLocals, composer);
            NodeUpdates.update(hashCode, UiNodeSetters.setHash, composer);
            NodeUpdates.reconcileHash(composer, UiNodeSetters.applyHash);
            NodeUpdates.update(materialized, UiNodeSetters.setModifier, composer);
            BoxLayout.box(Backgrounds.withColor(ComposeExtras.clip(SizeModifiers.size(root, 6.0F), Shapes.CIRCLE), color, rectangle),
                    composer, 0);
            long textColor = NoticePalette.textPrimary;
            long fontSize = ComposeUnits.spOf(11.5);
            long lineHeight = ComposeUnits.sp(16);
            // dirty & 0xe forwards the text slot as it is, since text is also the first argument
            // of Texts.text.
            Texts.text(text, null, textColor, fontSize, null, FontWeights.medium, null, 0L, null, lineHeight, 0, false, 0, 0,
                    null, composer, dirty & 0xe | 0x186000, 48, 260010);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new CaptionRestart(color, text, changed, 0);
        }
    }

    /**
     * Lays out the shared notice card. When animate is true, one transition named
     * "notice_3d_motion" feeds five labelled motion values, and an entrance alpha and scale are
     * added; when animate is false, all of them are constants. The values, shape, colors and text
     * arguments go to NoticeCardBody inside a provider that sets the given layout direction.
     * content is never compared here, so its slot state comes only from the caller.
     */
    public static final void NoticeCard(NoticeColors colors, NoticeKind kind, String badge, String title, String note,
            String currentVersion, String latestVersion, String abi, LayoutDirection direction, Content content,
            Composer composer, int changed) {
        composer.startRestartGroup(-1354858935);
        int dirty;
        // A nonzero (changed & 6) means the caller already supplied the colors slot state, so
        // colors is compared only when it is zero. The same test guards kind, note, both version
        // strings and abi at their own bit ranges.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyMid = ((changed & 0x30) == 0 ? dirty | (composer.changedInt(kind.ordinal()) ? 32 : 16) : dirty)
                | (composer.changed(badge) ? 256 : 128) | (composer.changed(title) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirtyMid |= composer.changed(note) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyMid |= composer.changed(currentVersion) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyMid |= composer.changed(latestVersion) ? 1048576 : 524288;
        }
        int dirtyAll = ((0xc00000 & changed) == 0 ? dirtyMid | (composer.changed(abi) ? 8388608 : 4194304) : dirtyMid)
                | (composer.changedInt(direction.ordinal()) ? 67108864 : 33554432);
        // 0x12492493 spans bit 0 and ten slots, colors through content; 306783378 (0x12492492)
        // means all ten read same. Content's "same" bit (0x10000000) can only come from the
        // caller, as in the 0x30000000 that NoticeTitled and UpdateDetails pass.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            boolean animate = b52.V(composer);
            float density = ((Density) composer.consume(Locals.density)).getDensity();
            float tiltX;
            float tiltY;
            float orbitAngle;
            float beaconAlpha;
            float sheen;
            if (animate) {
                composer.startReplaceGroup(1500748586);
                InfiniteTransition transition = dy1.H("notice_3d_motion", composer, 0);
                h71 easing = j71.a;
                TweenSpec beaconTween = UiHelpers.tweenSpec(1800, easing, 2);
                RepeatMode reverse = RepeatMode.Reverse;
                // Bounds passed per label: beacon_alpha 0.68 to 1 with an 1800-ms tween,
                // card_tilt_x ±1.8 with 4200 ms and card_tilt_y ±2.6 with 5600 ms, all three with
                // RepeatMode.Reverse. card_sheen gets −0.35 to 1.35 with 4800 ms and emblem_orbit
                // 0 to 360 with 6400 ms and a different easing, both with RepeatMode.Restart.
                beaconAlpha = ((Number) dy1.j(transition, 0.68F, 1.0F, UiHelpers.createRestartScope(beaconTween, reverse, 4),
                        "beacon_alpha", composer, 29112, 0).Y.getValue()).floatValue();
                tiltX = ((Number) dy1.j(transition, -1.8F, 1.8F,
                        UiHelpers.createRestartScope(UiHelpers.tweenSpec(4200, easing, 2), reverse, 4), "card_tilt_x", composer, 29064,
                        0).Y.getValue()).floatValue();
                tiltY = ((Number) dy1.j(transition, -2.6F, 2.6F,
                        UiHelpers.createRestartScope(UiHelpers.tweenSpec(5600, easing, 2), reverse, 4), "card_tilt_y", composer,
                        29064, 0).Y.getValue()).floatValue();
                TweenSpec sheenTween = UiHelpers.tweenSpec(4800, easing, 2);
                RepeatMode restart = RepeatMode.Restart;
                sheen = ((Number) dy1.j(transition, -0.35F, 1.35F, UiHelpers.createRestartScope(sheenTween, restart, 4),
                        "card_sheen", composer, 29064, 0).Y.getValue()).floatValue();
                orbitAngle = ((Number) dy1.j(transition, 0.0F, 360.0F,
                        UiHelpers.createRestartScope(UiHelpers.tweenSpec(6400, j71.d, 2), restart, 4), "emblem_orbit",
                        composer, 29112, 0).Y.getValue()).floatValue();
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1502525909);
                composer.endGroup(false);
                // Static fallback: beacon alpha 0.9, sheen 0.35, orbit fixed at 24 degrees and no
                // tilt, so the card is drawn in one settled pose.
                beaconAlpha = 0.9F;
                sheen = 0.35F;
                orbitAngle = 24.0F;
                tiltX = 0.0F;
                tiltY = 0.0F;
            }
            // Holds the target entrance scale first, then the animated entrance alpha.
            float entrance = 1.0F;
            float entranceScale;
            if (animate) {
                composer.startReplaceGroup(1502755402);
                Object remembered = composer.rememberedValue();
                Object empty = SlotMarker.EMPTY;
                if (remembered == empty) {
                    // visible starts false and lives in a remembered MutableState. EntranceTrigger
                    // receives that state and is launched with the constant UnitValue.INSTANCE
                    // key, so the key never changes across recompositions of this card.
                    remembered = ComposeUnits.mutableState(Boolean.FALSE);
                    composer.updateRememberedValue(remembered);
                }
                State visible = (MutableState) remembered;
                Object trigger = composer.rememberedValue();
                if (trigger == empty) {
                    trigger = new EntranceTrigger(visible, null, 8);
                    composer.updateRememberedValue(trigger);
                }
                SuspendBlock block = (SuspendBlock) trigger;
                Effects.launched(UnitValue.INSTANCE, block, composer);
                // The alpha target passed to zf.b is 1 when visible is true and 0 otherwise, with
                // a 320-ms tween spec. The scale target is 0.92 before visible turns true and 1
                // after, with a spring spec.
                float entranceAlpha = ((Number) zf.b(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F,
                        UiHelpers.tweenSpec(320, j71.a, 2), "notice_entrance_alpha", composer, 3072, 20).getValue()).floatValue();
                if (!(Boolean) visible.getValue()) {
                    entrance = 0.92F;
                }
                entranceScale = ((Number) zf.b(entrance, UiHelpers.springSpec(0.5F, 400.0F, null, 4),
                        "notice_entrance_scale", composer, 3120, 20).getValue()).floatValue();
                composer.endGroup(false);
                entrance = entranceAlpha;
            } else {
                composer.startReplaceGroup(1503423452);
                composer.endGroup(false);
                // Without animation, entranceScale is 1 and entrance keeps its initial 1, so the
                // card is drawn at full scale and full alpha.
                entranceScale = 1.0F;
            }
            RoundedShape shape = Shapes.rounded(26.0F);
            // The provided direction applies to everything NoticeCardBody emits, which is how an
            // Rtl direction chosen by a caller reaches the card's children.
            UiCore.provideLocal(Locals.layoutDirection.provides(direction),
                    Widgets.composableLambda(-1115114743,
                            new NoticeCardBody(density, entrance, entranceScale, tiltX, tiltY, shape, colors, beaconAlpha,
                                    sheen, currentVersion, latestVersion, note, content, kind, orbitAngle, title, badge, abi),
                            composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new NoticeCardRestart(colors, kind, badge, title, note, currentVersion, latestVersion, abi,
                    direction, content, changed);
        }
    }

    /**
     * Draws a bordered panel with a semibold title and, below it, a flow row spaced 8 dp both
     * ways. ComposeLambdaHost receives the item list and the Android context read from the
     * composition.
     */
    public static final void FeatureList(List items, String title, Composer composer, int changed) {
        composer.startRestartGroup(-1656231666);
        int dirty = changed | (composer.changed(items) ? 4 : 2) | (composer.changed(title) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            ModifierRoot root = ModifierRoot.EMPTY;
            Modifier container = Paddings.symmetric(Widgets.border(Backgrounds.withColor(ComposeExtras.clip(
                    SizeModifiers.fillMaxWidth(root, 1.0F), Shapes.rounded(14.0F)), UiCore.colorFromInt(1024137008),
                    BasicShapes.RECTANGLE), 0.8F, ColorValue.withAlpha(0.25F, NoticePalette.accent), Shapes.rounded(14.0F)),
                    10.0F, 9.0F);
            ColumnPolicy column = ColumnLayout.policy(new SpacedArrangement(7.0F, true, new AlignmentAdjust(0)),
                    Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, container);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(column, UiNodeSetters.setMeasurePolicy, composer);
            NodeUpdates.update(locals, UiNodeSetters.setLocals, composer);
            NodeUpdates.update(hashCode, UiNodeSetters.setHash, composer);
            NodeUpdates.reconcileHash(composer, UiNodeSetters.applyHash);
            NodeUpdates.update(materialized, UiNodeSetters.setModifier, composer);
            // dirty >> 3 & 0xe moves the title slot (bits 4–6) down to slot 0, the text argument
            // of Texts.text.
            Texts.text(title, null, NoticePalette.textPrimary, ComposeUnits.sp(13), null, FontWeights.semiBold, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, dirty >> 3 & 0xe | 0x186000, 0, 262058);
            ComposeExtras.flowRow(SizeModifiers.fillMaxWidth(root, 1.0F), new SpacedArrangement(8.0F, true, new AlignmentAdjust(0)),
                    new SpacedArrangement(8.0F, true, new AlignmentAdjust(0)), null, 0, 0,
                    Widgets.composableLambda(-2009492973, new ComposeLambdaHost(6, items, context), composer), composer, 1573302);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new ComposeLambda2(items, title, changed, 24);
        }
    }

    /**
     * Turns a list of ParsedSegment nodes into one styled RichText and shows it through
     * RichBodyText with the given modifier. Plain segments get medium weight, isolated ones a
     * monospace semibold style, and link segments an underlined accent link with a click handler
     * bound to the context. The text is rebuilt only when nodes changes.
     */
    public static final void RichBody(List nodes, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(429630520);
        int dirty = (composer.changed(nodes) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Object rememberedStyles = composer.rememberedValue();
            Object empty = SlotMarker.EMPTY;
            // The link style is remembered without a key, so the accent, semibold weight and
            // underline it holds are fixed for as long as the call site lives.
            if (rememberedStyles == empty) {
                rememberedStyles = new LinkStyles(new TextSpanStyle(NoticePalette.accent, 0L, FontWeights.semiBold, null, null,
                        null, null, 0L, null, null, null, 0L, Decorations.UNDERLINE, null, 61434), null, null, null);
                composer.updateRememberedValue(rememberedStyles);
            }
            LinkStyles linkStyles = (LinkStyles) rememberedStyles;
            int nodesDirty = dirty & 0xe;
            // The nodes slot (bits 1–3) equals 4 only when changed saw a different list; a list
            // equal to the last one reuses the text already built.
            int nodesChanged = nodesDirty != 4 ? 0 : 1;
            Object rememberedText = composer.rememberedValue();
            if (nodesChanged != 0 || rememberedText == empty) {
                RichTextBuilder builder = new RichTextBuilder();
                // Every segment pushes a style or mark, appends its text and calls pop in a
                // finally block, so pop runs even if the append throws.
                for (ParsedSegment node : (List<ParsedSegment>) nodes) {
                    boolean plain = node instanceof TextSegment;
                    StringBuilder text = builder.text;
                    if (plain) {
                        // Isolated plain segments differ from ordinary ones only in style: the
                        // monospace family and semibold weight instead of medium.
                        if (((TextSegment) node).isolated) {
                            int index = builder.pushStyle(new TextSpanStyle(NoticePalette.textPrimary, 0L, FontWeights.semiBold,
                                    null, null, FontFamilies.MONOSPACE, null, 0L, null, null, null, 0L, null, null, 65498));
                            try {
                                text.append(((TextSegment) node).text);
                            } finally {
                                builder.pop(index);
                            }
                            continue;
                        }
                        int index = builder.pushStyle(new TextSpanStyle(NoticePalette.textPrimary, 0L, FontWeights.medium, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                        try {
                            text.append(((TextSegment) node).text);
                        } finally {
                            builder.pop(index);
                        }
                        continue;
                    }
                    if (node instanceof TelegramLinkSegment) {
                        TelegramLinkSegment link;
                        UrlLink urlLink = new UrlLink((link = (TelegramLinkSegment) node).url, linkStyles,
                                new LinkClickHandler(7, context, link));
                        // The mark starts at the current text length, the offset where the link
                        // text is about to be appended. It is added both to the items list, so pop
                        // can close it by index, and to annotations.
                        RangeMark mark = new RangeMark(urlLink, text.length(), 0, 12);
                        ArrayList openItems = builder.items;
                        openItems.add(mark);
                        builder.annotations.add(mark);
                        // index is the mark's position in items, the entry that was just added.
                        int index = openItems.size() - 1;
                        try {
                            text.append(((TelegramLinkSegment) node).text);
                        } finally {
                            builder.pop(index);
                        }
                        continue;
                    }
                    Unreachable.fail();
                    return;
                }
                rememberedText = builder.build();
                composer.updateRememberedValue(rememberedText);
            }
            RichText richText = (RichText) rememberedText;
            int nodesChangedAgain = nodesDirty != 4 ? 0 : 1;
            Object rememberedSingle = composer.rememberedValue();
            if (nodesChangedAgain != 0 || rememberedSingle == empty) {
                // Only a list of exactly one link segment counts: [link] gives true, while [text,
                // link] and an empty list give false. The flag is recomputed under the same
                // nodes-changed test as the text.
                rememberedSingle = nodes.size() == 1 && nodes.get(0) instanceof TelegramLinkSegment;
                composer.updateRememberedValue(rememberedSingle);
            }
            boolean singleLink = (Boolean) rememberedSingle;
            Content body = Widgets.composableLambda(360048780, new RichBodyText(richText, modifier, singleLink), composer);
            if (singleLink) {
                // A lone link is always laid out left to right.
                composer.startReplaceGroup(122923945);
                UiCore.provideLocal(Locals.layoutDirection.provides(LayoutDirection.Ltr),
                        Widgets.composableLambda(-1656617773, new ContentBlock(body, 4), composer), composer, 56);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(123054765);
                // Otherwise the body is invoked directly and keeps the direction inherited from
                // the caller.
                body.invoke(composer, 6);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new ComposeLambda2(nodes, modifier, changed, 25);
        }
    }

    /**
     * Draws one changelog section as a rounded, bordered card whose accent, background and border
     * depend on the section's category. An optional title row comes first, then one row per
     * paragraph. Paragraph text goes through RichBody, and bulleted paragraphs get a 7-dp accent
     * dot before the text.
     */
    public static final void ChangelogEntry(AnnouncementSection section, NoticeColors colors, int index, Composer composer,
            int changed) {
        Shape rectangle = BasicShapes.RECTANGLE;
        composer.startRestartGroup(-1335420664);
        int dirty = changed | (composer.changedInstance(section) ? 4 : 2);
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changed(colors) ? 32 : 16) : dirty)
                | (composer.changedInt(index) ? 256 : 128);
        // 0x93 keeps bit 0 plus the low bits of the section, colors and index slots; 146 (0x92)
        // means all three are unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            NoticeCategory category = section.category;
            String title = section.title;
            int ordinal = category.ordinal();
            long accent;
            long background;
            long borderColor;
            // The category ordinal picks the scheme. 0 uses the notice colors, 1 changeTint, 2
            // NoticePalette.accent and 3 a gradientColors entry chosen by index. Each scheme pairs
            // a literal background with a border made from the accent at 34% to 50% alpha.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Unreachable.fail();
                            return;
                        }
                        List palette = UpdateNoticeKt.gradientColors;
                        int size = palette.size();
                        int remainder = index % size;
                        // Floor modulo, so a negative index still picks a palette entry.
                        accent = ((ColorValue) palette.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31))).value;
                        background = UiCore.colorFromInt(1242570040);
                        borderColor = ColorValue.withAlpha(0.34F, accent);
                    } else {
                        accent = NoticePalette.accent;
                        background = UiCore.colorFromInt(1309548092);
                        borderColor = ColorValue.withAlpha(0.45F, accent);
                    }
                } else {
                    accent = NoticePalette.changeTint;
                    background = UiCore.colorFromInt(1208690210);
                    borderColor = ColorValue.withAlpha(0.5F, accent);
                }
            } else {
                long secondary = colors.secondary;
                long alertDeep = NoticePalette.alertDeep;
                int revision = ColorValue.revision;
                // colorsFor passes alertDeep as the second constructor argument only for kind
                // ordinal 0. Colors from that palette therefore make this section use alertTint
                // rather than colors.primary.
                if (LongValues.equal(secondary, alertDeep)) {
                    accent = NoticePalette.alertTint;
                } else {
                    accent = colors.primary;
                }
                background = UiCore.colorFromInt(1193677596);
                borderColor = ColorValue.withAlpha(0.48F, accent);
            }
            ModifierRoot root = ModifierRoot.EMPTY;
            Modifier container = Paddings.symmetric(Widgets.border(Backgrounds.withColor(ComposeExtras.clip(
                    SizeModifiers.fillMaxWidth(root, 1.0F), Shapes.rounded(16.0F)), background, rectangle), 1.0F, borderColor,
                    Shapes.rounded(16.0F)), 15.0F, 13.0F);
            ColumnPolicy column = ColumnLayout.policy(new SpacedArrangement(9.0F, true, new AlignmentAdjust(0)),
                    Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, container);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdates.update(column, setPolicy, composer);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdates.update(locals, setLocals, composer);
            Integer hash = hashCode;
            NodeSetter setHash = UiNodeSetters.setHash;
            NodeUpdates.update(hash, setHash, composer);
            HashApplier applyHash = UiNodeSetters.applyHash;
            NodeUpdates.reconcileHash(composer, applyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdates.update(materialized, setModifier, composer);
            // The title row appears only for a non-null, non-blank title, and the empty replace
            // group in the else branch keeps a group at this position either way. The title passes
            // through sanitizeText and is drawn bold in the accent color beside a 4×18-dp accent
            // bar.
            if (title != null && !Strings.isBlank(title)) {
                composer.startReplaceGroup(-174758549);
                Alignment.Vertical centerVertically = Alignments.centerVertically;
                RowPolicy row = RowLayout.policy(new SpacedArrangement(9.0F, true, new AlignmentAdjust(0)), centerVertically,
                        composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocals();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, root);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.update(row, setPolicy, composer);
                NodeUpdates.update(rowLocals, setLocals, composer);
                NodeHashes.apply(rowHash, composer, setHash, composer, applyHash);
                NodeUpdates.update(rowModifier, setModifier, composer);
                BoxLayout.box(Backgrounds.withColor(ComposeExtras.clip(SizeModifiers.height(SizeModifiers.width(root, 4.0F), 18.0F),
                        Shapes.rounded(99.0F)), accent, rectangle), composer, 0);
                String headline = MessageTextParser.sanitizeText(title);
                long fontSize = ComposeUnits.spOf(15.5);
                long lineHeight = ComposeUnits.sp(23);
                Texts.text(headline, null, accent, fontSize, null, FontWeights.bold, null, 0L, null, lineHeight, 0, false, 0, 0,
                        null, composer, 1597440, 48, 260010);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-174036528);
                composer.endGroup(false);
            }
            composer.startReplaceGroup(-421254541);
            // Walks the paragraphs by index. position mirrors a forEachIndexed counter, and
            // throwIndexOverflow fires only if that counter wraps past Integer.MAX_VALUE. Each
            // paragraph gets its own top-aligned row with 9-dp spacing.
            ArrayList paragraphs = section.paragraphs;
            int count = paragraphs.size();
            int position = 0;
            int cursor = 0;
            while (cursor < count) {
                Object item = paragraphs.get(cursor);
                cursor++;
                int next = position + 1;
                if (position < 0) {
                    CollectionKit.throwIndexOverflow();
                    throw null;
                }
                AnnouncementParagraph paragraph = (AnnouncementParagraph) item;
                Modifier rowSize = SizeModifiers.fillMaxWidth(root, 1.0F);
                RowPolicy row = RowLayout.policy(new SpacedArrangement(9.0F, true, new AlignmentAdjust(0)), Alignments.top,
                        composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocals();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, rowSize);
                UiNodeCompanion.INSTANCE.getClass();
                NodeFactory rowFactory = UiNodeSetters.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.update(row, UiNodeSetters.setMeasurePolicy, composer);
                NodeUpdates.update(rowLocals, UiNodeSetters.setLocals, composer);
                NodeUpdates.update(rowHash, UiNodeSetters.setHash, composer);
                NodeUpdates.reconcileHash(composer, UiNodeSetters.applyHash);
                NodeUpdates.update(rowModifier, UiNodeSetters.setModifier, composer);
                // Bulleted paragraphs place a 7-dp circle in the accent color at 88% alpha before
                // the text; other paragraphs start the text at the row's edge.
                if (paragraph.bulleted) {
                    composer.startReplaceGroup(1304355966);
                    BoxLayout.box(Backgrounds.withColor(ComposeExtras.clip(SizeModifiers.size(mc0.M(root, 0.0F, 9.0F, 0.0F,
                            0.0F, 13), 7.0F), Shapes.CIRCLE), ColorValue.withAlpha(0.88F, accent), rectangle), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1304664447);
                    composer.endGroup(false);
                }
                // Passing changed 0 leaves every slot uncertain, so RichBody compares nodes and
                // modifier itself; the WeightModifier with weight 1.0 sizes the text within the
                // row.
                RichBody(paragraph.nodes, new WeightModifier(1.0F, true), composer, 0);
                composer.endGroup(true);
                position = next;
            }
            // Closes the paragraph loop's replace group; the next call closes the section column.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new ChangelogRestart(section, colors, index, changed);
        }
    }

    /**
     * Shows a parsed message in NoticeCard. A missing or blank title or badge falls back to a
     * string resource, with the badge chosen by the parsed kind, and the colors follow that kind
     * as well. The card's note, versions and abi are null, and NoticeTitledBody carries the action
     * label, the callback and the announcement.
     */
    public static final void NoticeTitled(String message, String title, String badge, String actionLabel, Function onAction,
            Composer composer, int changed) {
        String resolvedTitle = title;
        String givenBadge = badge;
        message.getClass();
        composer.startRestartGroup(1101632458);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(badge) ? 256 : 128) | (composer.changed(actionLabel) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The message slot equals 4 only when message changed. The parse passes false as its
            // second flag, while UpdateDetails passes its legacy-or-mandatory result.
            int messageChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object parsed = composer.rememberedValue();
            Object empty = SlotMarker.EMPTY;
            if (messageChanged != 0 || parsed == empty) {
                parsed = MessageTextParser.parseAnnouncement(message, false);
                composer.updateRememberedValue(parsed);
            }
            ParsedAnnouncement announcement = (ParsedAnnouncement) parsed;
            NoticeKind kind = announcement.kind;
            // kindChanged compares this pass's ordinal with the one stored last time, so colorsFor
            // runs again only when the parsed kind moves, for example from ordinal 1 to 2.
            boolean kindChanged = composer.changedInt(kind.ordinal());
            Object remembered = composer.rememberedValue();
            if (kindChanged || remembered == empty) {
                remembered = colorsFor(kind);
                composer.updateRememberedValue(remembered);
            }
            NoticeColors colors = (NoticeColors) remembered;
            String resolvedBadge = null;
            // A title of "   " counts as missing, just like null, and is replaced by the security
            // title string.
            if (title == null || Strings.isBlank(title)) {
                resolvedTitle = null;
            }
            if (resolvedTitle == null) {
                resolvedTitle = FormatUtils.groupString(composer, 2106850306, R.string.novapulse_notice_security_title, composer,
                        false);
            } else {
                // The else branch opens and closes an empty replace group, so this position holds
                // a group whether or not the fallback lookup runs.
                composer.startReplaceGroup(2106848911);
                composer.endGroup(false);
            }
            if (badge != null && !Strings.isBlank(badge)) {
                resolvedBadge = givenBadge;
            }
            if (resolvedBadge == null) {
                composer.startReplaceGroup(887983007);
                // Badge by kind ordinal: 0 mandatory, 1 update, 2 security, 3 info. Each case
                // passes its own group key to groupString.
                int ordinal = kind.ordinal();
                int groupKey;
                int badgeRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(2106854595);
                                composer.endGroup(false);
                                Unreachable.fail();
                                return;
                            }
                            groupKey = 2106865470;
                            badgeRes = R.string.novapulse_notice_badge_info;
                        } else {
                            groupKey = 2106859682;
                            badgeRes = R.string.novapulse_notice_badge_security;
                        }
                    } else {
                        groupKey = 2106862720;
                        badgeRes = R.string.novapulse_notice_badge_update;
                    }
                } else {
                    groupKey = 2106856483;
                    badgeRes = R.string.novapulse_notice_badge_mandatory;
                }
                resolvedBadge = FormatUtils.groupString(composer, groupKey, badgeRes, composer, false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2106853200);
                composer.endGroup(false);
            }
            LayoutDirection direction;
            if (!announcement.rtl && !MessageTextParser.isMostlyRightToLeft(resolvedTitle)) {
                composer.startReplaceGroup(888503404);
                direction = (LayoutDirection) composer.consume(Locals.layoutDirection);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(888462453);
                composer.endGroup(false);
                direction = LayoutDirection.Rtl;
            }
            String shownTitle;
            // 819683328 is 0x30DB6000, which marks note, currentVersion, latestVersion and abi
            // (slots 4–7) and content (slot 9) as static. NoticeCard therefore never compares the
            // four nulls, while colors, kind, badge, title and direction are still compared there.
            NoticeCard(colors, announcement.kind, resolvedBadge, shownTitle = resolvedTitle, null, null, null, null, direction,
                    Widgets.composableLambda(-638409637,
                            new NoticeTitledBody(colors, onAction, actionLabel, shownTitle, announcement, 1), composer),
                    composer, 819683328);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new NoticeStringsLambda(message, title, badge, actionLabel, onAction, changed, 2);
        }
    }

    /**
     * Opens a dialog whose dismiss request calls onAction, the same callback its content receives
     * along with all four strings. dirty >> 12 & 0xe moves onAction's slot (bits 13–15) to slot 0
     * of showDialog, and 0x1b0 marks the props and the content as static.
     */
    public static final void NoticeAction(String message, String title, String badge, String actionLabel, Function onAction,
            Composer composer, int changed) {
        message.getClass();
        onAction.getClass();
        composer.startRestartGroup(1690873922);
        int dirty = (composer.changed(message) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16)
                | (composer.changed(badge) ? 256 : 128) | (composer.changed(actionLabel) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            UiCore.showDialog(onAction, new DialogProps(3),
                    Widgets.composableLambda(-526139431,
                            new NoticeStringsLambda(message, title, badge, actionLabel, onAction), composer),
                    composer, dirty >> 12 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new NoticeStringsLambda(message, title, badge, actionLabel, onAction, changed, 1);
        }
    }

    /**
     * Opens the update dialog. Dismissal goes through a remembered DismissGuard built from the
     * mandatory flag and onDismiss, and UpdateOptionsBody receives every argument. The slot after
     * result holds the constant "2.7.0", so after the first pass it always reads unchanged.
     */
    public static final void UpdateOptions(CheckUpdateResult result, boolean isDownloading, Integer progressPercent,
            String statusMessage, boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction,
            Function onSecondaryAction, Function onDismiss, Composer composer, int changed) {
        result.getClass();
        onDownloadAsset.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1537992265);
        int dirty;
        // Bit 3 of the caller's flags (value 8) marks result as unstable, so it is compared by
        // identity with changedInstance; otherwise changed compares it by equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(result) : composer.changedInstance(result)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed("2.7.0") ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isDownloading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(progressPercent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(statusMessage) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(isReady) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDownloadAsset) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onSecondaryAction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            boolean mandatoryUpdate = result.isMandatoryUpdate();
            // 0x70000000 is onDismiss's slot, and 536870912 (4 << 27) means it changed. The plain
            // | keeps changedBoolean running on every pass; with ||, it would be skipped whenever
            // onDismiss changed, and every later slot read would shift by one.
            boolean guardChanged = (dirty & 0x70000000) == 536870912 | composer.changedBoolean(mandatoryUpdate);
            Object guard = composer.rememberedValue();
            if (guardChanged || guard == SlotMarker.EMPTY) {
                guard = new DismissGuard(mandatoryUpdate, onDismiss, 1);
                composer.updateRememberedValue(guard);
            }
            // A mandatory update cannot be dismissed by back press or outside taps.
            boolean dismissible;
            UiCore.showDialog((Function) guard, new DialogProps(dismissible = !mandatoryUpdate, dismissible, false),
                    Widgets.composableLambda(205093134, new UpdateOptionsBody(result, isDownloading, progressPercent,
                            statusMessage, isReady, onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss), composer),
                    composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new UpdateOptionsRestart(result, isDownloading, progressPercent, statusMessage, isReady,
                    onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss, changed, 0);
        }
    }

    /**
     * Shows the update dialog only while state.availableUpdate is set; with none, it just closes
     * its restart group. Otherwise it derives isDownloading and isReady from the progress value
     * and the APK path, and forwards them to UpdateOptions together with the toast message and the
     * four callbacks.
     */
    public static final void UpdateScreen(UpdateUiState state, ComposeBlock onDownloadAsset, Function onPrimaryAction,
            Function onSecondaryAction, Function onDismiss, Composer composer, int changed) {
        state.getClass();
        onDownloadAsset.getClass();
        onPrimaryAction.getClass();
        onSecondaryAction.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(1743428694);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDownloadAsset) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onPrimaryAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSecondaryAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        Updater updater;
        UpdateScreenRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The home state holds the update under its own names: the offered update, the download
            // progress (null when none runs), the ready APK path and the message shown to the user.
            CheckUpdateResult result = state.availableUpdate;
            if (result == null) {
                // The early path still calls endRestartGroup and stores a restart block before
                // returning, since every startRestartGroup needs its matching end even when
                // nothing is drawn.
                updater = composer.endRestartGroup();
                if (updater != null) {
                    restart = new UpdateScreenRestart(state, onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss,
                            changed, 0);
                    updater.block = restart;
                    return;
                }
                return;
            }
            // Worked cases: progress 40 with no path gives downloading true and ready false;
            // progress 100 with a path gives downloading false and ready true; no progress and no
            // path gives both false.
            boolean isDownloading = state.updateDownloadProgress != null && state.readyUpdateApkPath == null;
            Integer progressPercent = state.updateDownloadProgress;
            String statusMessage = state.toastMessage;
            boolean isReady = state.readyUpdateApkPath != null;
            // Flags for UpdateOptions: CheckUpdateResult.$stable supplies result's stability bits,
            // and 0x30 marks the constant version slot static. dirty << 15 lifts this function's
            // callback slots (bits 4–15) into UpdateOptions' slots 6–9 (bits 19–30), masked one
            // slot at a time. The four values in between get no flags, so UpdateOptions compares
            // them itself.
            int flags = CheckUpdateResult.$stable | 0x30;
            int shifted = dirty << 15;
            UpdateOptions(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset, onPrimaryAction,
                    onSecondaryAction, onDismiss, composer,
                    flags | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000);
        } else {
            composer.skipToGroupEnd();
        }
        updater = composer.endRestartGroup();
        if (updater == null) {
            return;
        }
        restart = new UpdateScreenRestart(state, onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss, changed, 1);
        updater.block = restart;
    }

    /** UpdateDetails with a plain one-argument download block, as UpdateContent kind 0 holds it. */
    public static final void UpdateDetails(CheckUpdateResult result, boolean isDownloading, Integer progressPercent,
            String statusMessage, boolean isReady, kotlin.jvm.functions.Function1 onDownloadAsset, Function onPrimaryAction,
            Function onSecondaryAction, Function onDismiss, Composer composer, int changed) {
        // A ComposeBlock is passed through as it is; any other Function1 is adapted by a method
        // reference that forwards to its invoke.
        ComposeBlock download = onDownloadAsset instanceof ComposeBlock ? (ComposeBlock) onDownloadAsset : onDownloadAsset::invoke;
        UpdateDetails(result, isDownloading, progressPercent, statusMessage, isReady, download, onPrimaryAction,
                onSecondaryAction, onDismiss, composer, changed);
    }

    /**
     * Lays out the update details in NoticeCard. It compares the literal version 2.7.0 with 2.4.4
     * and parses the release notes with that result or the mandatory flag. It then picks a kind
     * and colors, chooses a main APK and an alternative universal APK, and builds the badge,
     * title, note and version strings. UpdateDetailsBody receives the chosen assets, the
     * callbacks, the context and the download state.
     */
    public static final void UpdateDetails(CheckUpdateResult result, boolean isDownloading, Integer progressPercent,
            String statusMessage, boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction,
            Function onSecondaryAction, Function onDismiss, Composer composer, int changed) {
        result.getClass();
        onDownloadAsset.getClass();
        composer.startRestartGroup(53966055);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(result) : composer.changedInstance(result)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed("2.7.0") ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isDownloading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(progressPercent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(statusMessage) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(isReady) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDownloadAsset) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onSecondaryAction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 536870912 : 268435456;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            String releaseNotes = result.getReleaseNotes();
            // Missing notes become an empty string, so the changed check and the parser below
            // always get a value.
            if (releaseNotes == null) {
                releaseNotes = "";
            }
            Context context = (Context) composer.consume(AndroidLocals.context);
            boolean mandatoryUpdate = result.isMandatoryUpdate();
            int versionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object outdated = composer.rememberedValue();
            Object empty = SlotMarker.EMPTY;
            // This result depends only on the constant version's slot, so it is computed on the
            // first pass and reused afterwards.
            if (versionChanged != 0 || outdated == empty) {
                Integer zero = 0;
                // Parsing steps: trim, drop one leading "v" and then one leading "V", cut at the
                // first "-" and then at "+", split on dots, and read the digits of each part, with
                // 0 for a part that yields no number. "2.7.0" gives [2, 7, 0], and "v2.4.3-beta"
                // would give [2, 4, 3].
                Iterable parts = Strings.split(Strings.substringBefore(Strings.substringBefore(Strings.removePrefix(
                        Strings.removePrefix(Strings.trim("2.7.0").toString(), "v"), "V"), "-"), "+"), new String[]{"."}, 6);
                ArrayList numbers = new ArrayList<>(CollectionKit.sizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    StringBuilder digits = new StringBuilder();
                    int length = part.length();
                    for (int k = 0; k < length; k++) {
                        char charAt = part.charAt(k);
                        if (Character.isDigit(charAt)) {
                            digits.append(charAt);
                        }
                    }
                    Integer parsedNumber = StringSearch.toIntOrNull(digits.toString());
                    numbers.add(Integer.valueOf(parsedNumber != null ? parsedNumber.intValue() : 0));
                }
                // Missing parts default to 0, so "3" reads as 3.0.0. For 2.7.0, major equals 2 and
                // minor 7 is not 4, so the result is 7 < 4, which is false.
                int major = ((Number) (numbers.size() > 0 ? numbers.get(0) : zero)).intValue();
                int minor = ((Number) (1 < numbers.size() ? numbers.get(1) : zero)).intValue();
                int patch = ((Number) (2 < numbers.size() ? numbers.get(2) : zero)).intValue();
                // True when the installed version is older than 2.4.4.
                outdated = major != 2 ? major < 2 : minor != 4 ? minor < 4 : patch < 4;
                composer.updateRememberedValue(outdated);
            }
            boolean legacyVersion = (Boolean) outdated;
            // The three changed calls are joined with |, so each one runs and stores its value on
            // every pass. The notes are parsed again when the text, the legacy flag or the
            // mandatory flag differs.
            boolean notesChanged = composer.changed(releaseNotes) | composer.changedBoolean(legacyVersion)
                    | composer.changedBoolean(mandatoryUpdate);
            Object parsed = composer.rememberedValue();
            if (notesChanged || parsed == empty) {
                Regex pattern = MessageTextParser.URL_PATTERN;
                parsed = MessageTextParser.parseAnnouncement(releaseNotes, legacyVersion || mandatoryUpdate);
                composer.updateRememberedValue(parsed);
            }
            ParsedAnnouncement announcement = (ParsedAnnouncement) parsed;
            // A mandatory update is always shown as MANDATORY_SECURITY, whatever kind the notes
            // parsed to; the colors are then rebuilt only when that kind's ordinal changes.
            NoticeKind kind = mandatoryUpdate ? NoticeKind.MANDATORY_SECURITY : announcement.kind;
            boolean kindChanged = composer.changedInt(kind.ordinal());
            Object remembered = composer.rememberedValue();
            if (kindChanged || remembered == empty) {
                remembered = colorsFor(kind);
                composer.updateRememberedValue(remembered);
            }
            NoticeColors colors = (NoticeColors) remembered;
            List<ApkAssetOption> availableAssets = result.getAvailableAssets();
            // Prefer the asset matching this device, then the recommended ABI, then the first one.
            Iterator<ApkAssetOption> iterator = availableAssets.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ApkAssetOption) candidate).isDeviceMatch());
            ApkAssetOption option = (ApkAssetOption) candidate;
            if (option == null) {
                Iterator<ApkAssetOption> abiIterator = availableAssets.iterator();
                Object abiCandidate;
                do {
                    if (!abiIterator.hasNext()) {
                        abiCandidate = null;
                        break;
                    }
                    abiCandidate = abiIterator.next();
                } while (!StringSearch.sameText(((ApkAssetOption) abiCandidate).getAbi(), result.getRecommendedAbi()));
                option = (ApkAssetOption) abiCandidate;
                // With an empty asset list, all three searches come up empty and option stays
                // null.
                if (option == null) {
                    option = (ApkAssetOption) ListUtils.firstOrNull(availableAssets);
                }
            }
            // The alternative is the first universal asset whose file name differs from the chosen
            // option's. It stays null when no asset is universal, or when the chosen option is the
            // only universal one.
            Iterator<ApkAssetOption> universalIterator = availableAssets.iterator();
            Object universalCandidate;
            ApkAssetOption universal;
            do {
                if (!universalIterator.hasNext()) {
                    universalCandidate = null;
                    break;
                }
                universalCandidate = universalIterator.next();
                universal = (ApkAssetOption) universalCandidate;
            } while (!universal.isUniversal()
                    || ComposeExtras.areEqual(universal.getFileName(), option != null ? option.getFileName() : null));
            ApkAssetOption universalOption = (ApkAssetOption) universalCandidate;
            String latestVersion = result.getLatestVersion();
            // A null or blank latest version becomes "" here. The title then gets "v" plus that
            // string, and the card's latestVersion becomes null further down. For example, "3.0.1"
            // gives "v3.0.1" for both.
            if (latestVersion != null) {
                if (Strings.isBlank(latestVersion)) {
                    latestVersion = null;
                }
                if (latestVersion == null) {
                    latestVersion = "";
                }
            } else {
                latestVersion = "";
            }
            // The direction is Rtl when the notes parse as right-to-left, or when the localized
            // card title string is mostly right-to-left text; otherwise the ambient direction is
            // used.
            boolean rtl;
            if (announcement.rtl) {
                composer.startReplaceGroup(1386484035);
                composer.endGroup(false);
                rtl = true;
            } else {
                composer.startReplaceGroup(321820968);
                Regex pattern = MessageTextParser.URL_PATTERN;
                rtl = MessageTextParser.isMostlyRightToLeft(StringResources.getString(R.string.novapulse_update_card_title, composer));
                composer.endGroup(false);
            }
            LayoutDirection direction;
            if (rtl) {
                composer.startReplaceGroup(1386580952);
                composer.endGroup(false);
                direction = LayoutDirection.Rtl;
            } else {
                composer.startReplaceGroup(1386621903);
                direction = (LayoutDirection) composer.consume(Locals.layoutDirection);
                composer.endGroup(false);
            }
            // Same ordinal-to-badge mapping as NoticeTitled (0 mandatory, 1 update, 2 security, 3
            // info), with group keys of its own.
            int ordinal = kind.ordinal();
            int groupKey;
            int badgeRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.startReplaceGroup(321826914);
                            composer.endGroup(false);
                            Unreachable.fail();
                            return;
                        }
                        groupKey = 321837851;
                        badgeRes = R.string.novapulse_notice_badge_info;
                    } else {
                        groupKey = 321832063;
                        badgeRes = R.string.novapulse_notice_badge_security;
                    }
                } else {
                    groupKey = 321835101;
                    badgeRes = R.string.novapulse_notice_badge_update;
                }
            } else {
                groupKey = 321828864;
                badgeRes = R.string.novapulse_notice_badge_mandatory;
            }
            String badge = FormatUtils.groupString(composer, groupKey, badgeRes, composer, false);
            String title = ParcelWriter.formattedStringResource(R.string.novapulse_update_available_title_fmt,
                    new Object[]{"v".concat(latestVersion)}, composer);
            String note = StringResources.getString(R.string.novapulse_update_fast_gateway_note, composer);
            // The current version shown is always the literal "v2.7.0", whatever result holds.
            String currentVersion = "v".concat("2.7.0");
            if (Strings.isBlank(latestVersion)) {
                latestVersion = null;
            }
            NoticeColors cardColors;
            // 805306368 is 0x30000000, which marks only the content slot static, so NoticeCard
            // compares all of its other arguments.
            NoticeCard(cardColors = colors, kind, badge, title, note, currentVersion,
                    latestVersion != null ? "v".concat(latestVersion) : null, result.getRecommendedAbi(), direction,
                    Widgets.composableLambda(-497611016,
                            new UpdateDetailsBody(progressPercent, cardColors, statusMessage, isReady, onPrimaryAction, option,
                                    onDownloadAsset, universalOption, mandatoryUpdate, result, context, announcement,
                                    onSecondaryAction, isDownloading, onDismiss), composer),
                    composer, 805306368);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new UpdateOptionsRestart(result, isDownloading, progressPercent, statusMessage, isReady,
                    onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss, changed, 1);
        }
    }

    // BoundedContent(StreamSource, Modifier), which nothing calls, is dropped: it needs
    // StreamSource, Animations.renderSource, CollectionKit.boundedBody and BoundedContentRestart,
    // which the first commit does not hold.

    public static final void TintedSpacer(long color, Composer composer, int changed) {
        composer.startRestartGroup(-634430970);
        int dirty = (composer.changedLong(color) ? 4 : 2) | changed;
        int unchanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier sized = SizeModifiers.size(ModifierRoot.EMPTY, 16.0F);
            // The color slot equals 4 only for a different color, which replaces the remembered
            // TintedDot.
            int colorChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object drawer = composer.rememberedValue();
            if (colorChanged != 0 || drawer == SlotMarker.EMPTY) {
                drawer = new TintedDot(color, 4);
                composer.updateRememberedValue(drawer);
            }
            Widgets.canvas(sized, (ComposeBlock) drawer, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        Updater updater = composer.endRestartGroup();
        if (updater != null) {
            updater.block = new SpacerRestart(color, changed);
        }
    }

    /**
     * Returns "" for zero or negative sizes. Otherwise it divides by 1,048,576 (2^20) and prints
     * one decimal with Locale.US, so the separator is always a dot: 5,242,880 gives "5.0 MB",
     * 1,572,864 gives "1.5 MB" and 1 gives "0.0 MB".
     */
    public static final String formatMegabytes(long sizeBytes) {
        if (sizeBytes <= 0L) {
            return "";
        }
        Object[] args = new Object[1];
        Locale locale = Locale.US;
        args[0] = sizeBytes / 1.048576E06;
        return String.format(locale, "%.1f MB", Arrays.copyOf(args, 1));
    }

    /**
     * Maps a kind's ordinal to a NoticeColors built from two NoticePalette tones followed by five
     * literal color values. Ordinal 0 uses alertTint then alertDeep, 1 updateTint then accent, 2
     * alertTint then accent, and 3 accent then infoTint; any other ordinal reaches
     * Unreachable.fail. Each call returns a new object, and the callers keep it in remembered
     * slots, so it is rebuilt only when the kind changes.
     */
    public static final NoticeColors colorsFor(NoticeKind kind) {
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        int revision = NoticePalette.paletteRevision;
                        long accent = NoticePalette.accent;
                        long infoTint = NoticePalette.infoTint;
                        long background = UiCore.colorFromInt(725138936);
                        long backgroundDeep = UiCore.colorFromLong(2352528888L);
                        long border = UiCore.colorFromInt(859356664);
                        long borderStrong = UiCore.colorFromLong(3124280824L);
                        long glow = UiCore.colorFromInt(2057852407);
                        return new NoticeColors(accent, infoTint, background, backgroundDeep, border, borderStrong, glow);
                    }
                    Unreachable.fail();
                    return null;
                }
                int revision = NoticePalette.paletteRevision;
                long alertTint = NoticePalette.alertTint;
                long accent = NoticePalette.accent;
                long background = UiCore.colorFromInt(737517067);
                long backgroundDeep = UiCore.colorFromLong(2364907019L);
                long border = UiCore.colorFromInt(871734795);
                long borderStrong = UiCore.colorFromLong(3153436171L);
                long glow = UiCore.colorFromInt(2050539000);
                return new NoticeColors(alertTint, accent, background, backgroundDeep, border, borderStrong, glow);
            }
            int revision = NoticePalette.paletteRevision;
            long updateTint = NoticePalette.updateTint;
            long accent = NoticePalette.accent;
            long background = UiCore.colorFromInt(724423871);
            long backgroundDeep = UiCore.colorFromLong(2351813823L);
            long border = UiCore.colorFromInt(942527679);
            long borderStrong = UiCore.colorFromLong(3291337919L);
            long glow = UiCore.colorFromLong(2486746616L);
            return new NoticeColors(updateTint, accent, background, backgroundDeep, border, borderStrong, glow);
        }
        int revision = NoticePalette.paletteRevision;
        long alertTint = NoticePalette.alertTint;
        long alertDeep = NoticePalette.alertDeep;
        long background = UiCore.colorFromInt(871318596);
        long backgroundDeep = UiCore.colorFromLong(2583010827L);
        long border = UiCore.colorFromInt(1039506955);
        long borderStrong = UiCore.colorFromLong(3438648843L);
        long glow = UiCore.colorFromLong(2297381956L);
        return new NoticeColors(alertTint, alertDeep, background, backgroundDeep, border, borderStrong, glow);
    }
}
