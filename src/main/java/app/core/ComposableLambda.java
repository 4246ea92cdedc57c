/*
 * Renders thirty small pieces of Compose content behind one three-argument function type, picked
 * by an index that is fixed when the object is built. Each call to invoke casts its arguments to a
 * receiver scope, a Composer and a boxed Integer of change flags. It then asks the composer
 * whether the body must run, and either skips the group or emits text, icons, cards, dividers or
 * nested layout nodes. Every branch returns kotlin.Unit. Index 27 delegates to a private helper,
 * and any index outside 0 to 28 falls to the default branch.
 */
package app.core;

import com.quietstorm.ng.R;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * The only state is the final index, so a given instance always renders the same branch no matter
 * how often invoke is called.
 */
public final class ComposableLambda implements ComposeFunction3 {
    /**
     * Any int is accepted: 0 to 28 pick the matching case, and every other value, including
     * negatives, reaches the default branch.
     */
    public final int index;

    /**
     * The value is not checked, so an index of 99 produces no error here and later renders the
     * default branch.
     */
    public ComposableLambda(int i) {
        this.index = i;
    }

    /**
     * The type of obj depends on the branch: KeyFactory for cases 0, 6, 9, 13 and 14, ColumnScope
     * for 5, 8, 22 and 27, and Modifier for the rest. A wrong type throws ClassCastException, and
     * a null obj3 throws NullPointerException when it is unboxed.
     */
    @Override // app.core.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.index;
        // z is never reassigned, so every "cond ? true : z" below yields exactly cond.
        boolean z = false;
        // Default modifier that starts the size, padding and shape chains used in several
        // branches.
        ModifierCompanion modifierCompanion2 = ModifierCompanion.Default;
        Unit unit = Unit.INSTANCE;
        // Each index selects one of the composable content lambdas below.
        switch (i2) {
            // Case 0 draws a card with ContainerStyles.Outlined and nulls or zeros everywhere
            // else; cases 6 and 9 use the same call with explicit colours.
            case 0:
                KeyFactory keyFactory = (KeyFactory) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass works as a null check, so a null receiver throws before anything is
                // composed.
                keyFactory.getClass();
                // The second argument is false only when flag bit 4 is set and bit 0 is clear. For
                // example, flags 16 give 16 & 17 = 16, which is false; flags 17 give 17, which is
                // true; flags 0 give 0, which is true. Bit 0 is also passed on its own as the
                // first argument.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Do not remove these calls, because the composer then could not move past the
                    // group's content without emitting it.
                    AppHelper.drawCard(null, 0.0f, 0L, 0L, 0.0f, 0.0f, 0, null, null, ContainerStyles.Outlined, composer, 805306368, 511);
                } else {
                    // Runs in place of the body, so the composer moves past this group's content
                    // without emitting it again.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Icon row: an 18-unit telegram icon, an 8-unit spacer, then 13-size regular text.
            // Case 3 repeats this layout with another string and style, and case 26 repeats it
            // with another icon.
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                modifier.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The second argument is null here, while case 8 passes the app name string in
                    // that slot.
                    Images.drawImage(ParcelWriter.painterResource(R.drawable.ic_telegram_24dp, composer2, 0), null, SizeModifiers.size(modifierCompanion2, 18.0f), null, null, 0.0f, null, composer2, 440, 120);
                    ComposeFactory.Spacer(composer2, SizeModifiers.padding(modifierCompanion2, 8.0f));
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_promo_telegram_btn, composer2), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262062);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // The plans-open string is also drawn by cases 7 and 25 with a different colour and
            // weight, so editing one branch leaves the other two unchanged.
            case 2:
                Modifier modifier2 = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                modifier2.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_plans_open_btn, composer3), null, Palette.Tertiary, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262058);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Same icon, spacer and text sequence as case 1, but with the join string,
            // Palette.Accent and Bold.
            case 3:
                Modifier modifier3 = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                modifier3.getClass();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Images.drawImage(ParcelWriter.painterResource(R.drawable.ic_telegram_24dp, composer4, 0), null, SizeModifiers.size(modifierCompanion2, 18.0f), null, null, 0.0f, null, composer4, 440, 120);
                    ComposeFactory.Spacer(composer4, SizeModifiers.padding(modifierCompanion2, 8.0f));
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_channel_join_btn, composer4), null, Palette.Accent, Images.fontSize(13), null, TypefaceOptions.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1597440, 0, 262058);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Activation text in Palette.Highlight and Bold at size 13.
            case 4:
                Modifier modifier4 = (Modifier) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                modifier4.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_promo_go_activate_btn, composer5), null, Palette.Highlight, Images.fontSize(13), null, TypefaceOptions.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 1597440, 0, 262058);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Attribution block: a 14-size Primary title, then a 13-size Secondary body. Case 27
            // draws the same two strings at smaller sizes.
            case 5:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                columnScope.getClass();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_oss_attribution_title, composer6), null, Palette.Primary, Images.fontSize(14), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 1597440, 0, 262058);
                    // The body comes from ProfileTextUtil.layoutPaddedText with 5.0f; case 27
                    // passes 3.0f. Images.fontSize(20) fills a slot that single-line texts leave
                    // at 0L.
                    TextKt.Text(ProfileTextUtil.layoutPaddedText(5.0f, R.string.novapulse_oss_attribution_body, composer6, composer6, modifierCompanion2), null, Palette.Secondary, Images.fontSize(13), null, null, null, 0L, null, Images.fontSize(20), 0, false, 0, 0, null, composer6, 24576, 48, 260074);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Card with ColorUtils.alpha(0.28f, Palette.Primary) and Palette.Surface as its
            // colours, 22 in the integer slot, and ContainerStyles.Filled.
            case 6:
                KeyFactory keyFactory2 = (KeyFactory) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                keyFactory2.getClass();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16 ? true : z)) {
                    AppHelper.drawCard(null, 0.0f, ColorUtils.alpha(0.28f, Palette.Primary), Palette.Surface, 0.0f, 0.0f, 22, null, null, ContainerStyles.Filled, composer7, 806879232, 435);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Plans-open text again, here in SemiBold and with 0L in the colour slot where case 2
            // passes Palette.Tertiary.
            case 7:
                Modifier modifier5 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                modifier5.getClass();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_plans_open_btn, composer8), null, 0L, Images.fontSize(13), null, TypefaceOptions.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1597440, 0, 262062);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Hero header. An outer layout node holds two children: a bordered logo container and
            // a weighted text column. The spacer and intro body that follow are emitted after the
            // outer node is closed.
            case 8:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Measure policy for the outer node; it is applied through the
                    // SetMeasurePolicy setter below.
                    BoxMeasure box = BoxKt.box(new BoxSpec(12.0f, true, new BoxInsets(0)), CoroutineKeys.BoxCenter, composer9, 54);
                    // Long.hashCode XORs the two 32-bit halves of compositionKey. For example,
                    // 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer9.compositionKey);
                    // The locals are read before the node starts, so the node receives the values
                    // in effect at this point of composition.
                    LocalMap currentLocalMap = composer9.currentLocalMap();
                    ModifierChain materialize = Materialize.materialize(composer9, modifierCompanion2);
                    Appliers.Instance.getClass();
                    // One factory is used for all three nodes in this branch.
                    NodeFactory nodeFactory = ComposeNodeFields.Constructor;
                    // This branch makes three startReusableNode calls and three endNode(true)
                    // calls. The logo container closes right after its image, the text column
                    // after its two texts, and this outer node last. Moving an endNode would
                    // attach later content to the wrong parent.
                    composer9.startReusableNode();
                    // On first insertion a fresh node is created; otherwise the existing node at
                    // this position is reused.
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory);
                    } else {
                        composer9.useNode();
                    }
                    // The setters are read once into locals and reused for both nested nodes.
                    Setter setter = ComposeNodeFields.SetMeasurePolicy;
                    // The fields are written in a fixed order: measure policy, locals, composite
                    // key, defaults, then modifier. The nested nodes keep this order, with
                    // NodeUpdater.setCompositeKeyAndDefaults covering the key and defaults steps
                    // together.
                    Updater.set(box, setter, composer9);
                    Setter setter2 = ComposeNodeFields.SetLocalMap;
                    Updater.set(currentLocalMap, setter2, composer9);
                    // Boxed because Updater.set takes an object value.
                    Integer keyHashBoxed = keyHash;
                    Setter setter3 = ComposeNodeFields.SetCompositeKey;
                    Updater.set(keyHashBoxed, setter3, composer9);
                    DefaultSetter defaultSetter = ComposeNodeFields.SetDefaults;
                    Updater.init(composer9, defaultSetter);
                    Setter setter4 = ComposeNodeFields.SetModifier;
                    Updater.set(materialize, setter4, composer9);
                    // Logo container: 62 units square, shaped with Dimens.dp(16.0f), filled with
                    // Palette.Background. It then gets a 1-unit Palette.Border outline that uses
                    // the same 16 value, so change the two values together.
                    ModifierChain modifierChain = LabField.background(AppUtils.applyShape(SizeModifiers.size(modifierCompanion2, 62.0f), Dimens.dp(16.0f)), Palette.Background, CenterAlignment.Center);
                    ModifierChain border = ArrayUtils.border(modifierChain, 1.0f, Palette.Border, Dimens.dp(16.0f));
                    // Measure policy for the logo container node, built from
                    // CoroutineKeys.ColumnStart.
                    DefaultSpec measureBox = RowColumnKt.measureBox(CoroutineKeys.ColumnStart, false);
                    int keyHash2 = Long.hashCode(composer9.compositionKey);
                    LocalMap currentLocalMap2 = composer9.currentLocalMap();
                    ModifierChain materialize2 = Materialize.materialize(composer9, border);
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory);
                    } else {
                        composer9.useNode();
                    }
                    Updater.set(measureBox, setter, composer9);
                    Updater.set(currentLocalMap2, setter2, composer9);
                    // Combines the composite-key and defaults steps that the outer node performs
                    // separately.
                    NodeUpdater.setCompositeKeyAndDefaults(keyHash2, composer9, setter3, composer9, defaultSetter);
                    Updater.set(materialize2, setter4, composer9);
                    // A 52-unit logo inside the 62-unit container leaves 62 − 52 = 10 units around
                    // it. This image passes the app name where the icons in other branches pass
                    // null.
                    Images.drawImage(ParcelWriter.painterResource(R.drawable.np_app_logo, composer9, 0), ParcelWriter.stringResource(R.string.app_name, composer9), AppUtils.applyShape(SizeModifiers.size(modifierCompanion2, 52.0f), Dimens.dp(13.0f)), null, null, 0.0f, null, composer9, 8, 120);
                    // Closes the logo container, so the column that follows becomes a sibling of
                    // it, not a child.
                    composer9.endNode(true);
                    // The text column is materialized with this weight modifier instead of the
                    // default modifier that the outer node uses.
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    ColumnMeasure column = ColumnKt.column(Arrangements.Top, CoroutineKeys.ColumnAlignment, composer9, 0);
                    int keyHash3 = Long.hashCode(composer9.compositionKey);
                    LocalMap currentLocalMap3 = composer9.currentLocalMap();
                    ModifierChain materialize3 = Materialize.materialize(composer9, weightModifier);
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory);
                    } else {
                        composer9.useNode();
                    }
                    Updater.set(column, setter, composer9);
                    Updater.set(currentLocalMap3, setter2, composer9);
                    NodeUpdater.setCompositeKeyAndDefaults(keyHash3, composer9, setter3, composer9, defaultSetter);
                    Updater.set(materialize3, setter4, composer9);
                    long j = Palette.Primary;
                    TypefaceOptions typefaceOptions = TypefaceOptions.Regular;
                    // Badge line at size 11, above a 17-size SemiBold Highlight title whose text
                    // comes from layoutPaddedText with 2.0f.
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_promo_hero_badge, composer9), null, j, Images.fontSize(11), null, typefaceOptions, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 1597440, 0, 262058);
                    TextKt.Text(ProfileTextUtil.layoutPaddedText(2.0f, R.string.novapulse_promo_hero_title, composer9, composer9, modifierCompanion2), null, Palette.Highlight, Images.fontSize(17), null, TypefaceOptions.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 1597440, 0, 262058);
                    // The first call closes the text column; the second closes the outer node.
                    composer9.endNode(true);
                    composer9.endNode(true);
                    // Both the spacer and the intro body land in the caller's ColumnScope, below
                    // the header node, not inside it.
                    ComposeFactory.Spacer(composer9, SizeModifiers.paddingTop(modifierCompanion2, 10.0f));
                    // Multi-line body using the same styling as the case 5 body: Secondary, size
                    // 13, fontSize(20) in the later slot.
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_promo_intro_body, composer9), null, Palette.Secondary, Images.fontSize(13), null, null, null, 0L, null, Images.fontSize(20), 0, false, 0, 0, null, composer9, 24576, 48, 260074);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                // Card with ColorUtils.alpha(0.35f, Palette.Primary) and Palette.Overlay, 5 in the
                // integer slot, and ContainerStyles.Plain.
                KeyFactory keyFactory3 = (KeyFactory) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                keyFactory3.getClass();
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16 ? true : z)) {
                    AppHelper.drawCard(null, 0.0f, ColorUtils.alpha(0.35f, Palette.Primary), Palette.Overlay, 0.0f, 0.0f, 5, null, null, ContainerStyles.Plain, composer10, 806879232, 435);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                // Cancel text in Secondary with a null typeface slot, like cases 12, 15 and 16.
                Modifier modifier6 = (Modifier) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                modifier6.getClass();
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_add_config_cancel_btn, composer11), null, Palette.Secondary, Images.fontSize(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Save text with 0L in the colour slot and Regular weight.
            case 11:
                Modifier modifier7 = (Modifier) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                modifier7.getClass();
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_add_config_save_btn, composer12), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 1597440, 0, 262062);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // The qsn3d_cancel string is also used by case 19, which has 0L in the colour slot and
            // Regular weight instead of Secondary.
            case 12:
                Modifier modifier8 = (Modifier) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                modifier8.getClass();
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.qsn3d_cancel, composer13), null, Palette.Secondary, Images.fontSize(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 24576, 0, 262122);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Section header. Cases 13 and 14 differ only in the string and in the second padding
            // value passed to paddingFromEdgesDefaults, 4.0f here against 8.0f.
            case 13:
                KeyFactory keyFactory4 = (KeyFactory) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                keyFactory4.getClass();
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16 ? true : z)) {
                    long j2 = Palette.Secondary;
                    long fontSize = Images.fontSize(13);
                    TypefaceOptions typefaceOptions2 = TypefaceOptions.Regular;
                    // Same value as modifierCompanion2, read again here.
                    ModifierCompanion modifierCompanion5 = ModifierCompanion.Default;
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_configs_section_cdn, composer14), UiHelpers2.paddingFromEdgesDefaults(modifierCompanion5, 0.0f, 4.0f, 0.0f, 2.0f, 5), j2, fontSize, null, typefaceOptions2, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1597488, 0, 262056);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                KeyFactory keyFactory5 = (KeyFactory) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                keyFactory5.getClass();
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16 ? true : z)) {
                    long j3 = Palette.Secondary;
                    long fontSize2 = Images.fontSize(13);
                    TypefaceOptions typefaceOptions3 = TypefaceOptions.Regular;
                    ModifierCompanion modifierCompanion6 = ModifierCompanion.Default;
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_configs_section_standard, composer15), UiHelpers2.paddingFromEdgesDefaults(modifierCompanion6, 0.0f, 8.0f, 0.0f, 2.0f, 5), j3, fontSize2, null, typefaceOptions3, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 1597488, 0, 262056);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Paste text in Highlight; case 16 is the matching scan-QR text in Primary.
            case 15:
                Modifier modifier9 = (Modifier) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                modifier9.getClass();
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_add_config_paste_btn, composer16), null, Palette.Highlight, Images.fontSize(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 24576, 0, 262122);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Modifier modifier10 = (Modifier) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                modifier10.getClass();
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_add_config_scan_qr_btn, composer17), null, Palette.Primary, Images.fontSize(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 24576, 0, 262122);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Smart-auto text at size 12 in Primary.
            case 17:
                Modifier modifier11 = (Modifier) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                modifier11.getClass();
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_switch_smart_auto_btn, composer18), null, Palette.Primary, Images.fontSize(12), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 1597440, 0, 262058);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            // Stop button content: an 11-unit square shaped with Dimens.dp(2.5f) and filled with
            // ColorUtils.Background, an 8-unit spacer, then 14-size SemiBold text.
            case 18:
                Modifier modifier12 = (Modifier) obj;
                Composer composer19 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                modifier12.getClass();
                if (composer19.shouldExecute(intValue27 & 1, (intValue27 & 17) != 16)) {
                    RowColumnKt.box(LabField.background(AppUtils.applyShape(SizeModifiers.size(modifierCompanion2, 11.0f), Dimens.dp(2.5f)), ColorUtils.Background, CenterAlignment.Center), composer19, 0);
                    ComposeFactory.Spacer(composer19, SizeModifiers.padding(modifierCompanion2, 8.0f));
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_connect_stop_btn, composer19), null, 0L, Images.fontSize(14), null, TypefaceOptions.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 1597440, 0, 262062);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Modifier modifier13 = (Modifier) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                modifier13.getClass();
                if (composer20.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.qsn3d_cancel, composer20), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 1597440, 0, 262062);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // Faster-IP text with 0L in the colour slot.
            case 20:
                Modifier modifier14 = (Modifier) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                modifier14.getClass();
                if (composer21.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_find_faster_ip_btn, composer21), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 1597440, 0, 262062);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            // Chevron text in Primary at size 13.
            case 21:
                Modifier modifier15 = (Modifier) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                modifier15.getClass();
                if (composer22.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_view_details_chevron, composer22), null, Palette.Primary, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 1597440, 0, 262058);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            // Three status rows, coloured Primary, Muted and Tertiary, separated by two identical
            // dividers drawn with Palette.Divider at alpha 0.7.
            case 22:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                columnScope3.getClass();
                if (composer23.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    UiHelpers.showStatusRow(0, Palette.Primary, ParcelWriter.stringResource(R.string.novapulse_gate_feature_1, composer23), composer23);
                    Materialize.divider(UiHelpers2.paddingSymmetricDefaults(modifierCompanion2, 0.0f, 9.0f, 1), 0.0f, ColorUtils.alpha(0.7f, Palette.Divider), composer23, 6, 2);
                    UiHelpers.showStatusRow(0, Palette.Muted, ParcelWriter.stringResource(R.string.novapulse_gate_feature_2, composer23), composer23);
                    Materialize.divider(UiHelpers2.paddingSymmetricDefaults(modifierCompanion2, 0.0f, 9.0f, 1), 0.0f, ColorUtils.alpha(0.7f, Palette.Divider), composer23, 6, 2);
                    UiHelpers.showStatusRow(0, Palette.Tertiary, ParcelWriter.stringResource(R.string.novapulse_gate_feature_3, composer23), composer23);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Activate text at size 15 in SemiBold, the largest text among the single-text
            // branches.
            case 23:
                Modifier modifier16 = (Modifier) obj;
                Composer composer24 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                modifier16.getClass();
                if (composer24.shouldExecute(intValue23 & 1, (intValue23 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_license_activate_btn, composer24), null, 0L, Images.fontSize(15), null, TypefaceOptions.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 1597440, 0, 262062);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            // Scan-QR text at size 14 in Bold.
            case 24:
                Modifier modifier17 = (Modifier) obj;
                Composer composer25 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                modifier17.getClass();
                if (composer25.shouldExecute(intValue24 & 1, (intValue24 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_license_scan_qr, composer25), null, 0L, Images.fontSize(14), null, TypefaceOptions.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 1597440, 0, 262062);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            // Third use of the plans-open string, here in Regular with 0L colour.
            case 25:
                Modifier modifier18 = (Modifier) obj;
                Composer composer26 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                modifier18.getClass();
                if (composer26.shouldExecute(intValue25 & 1, (intValue25 & 17) != 16)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_plans_open_btn, composer26), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 1597440, 0, 262062);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Same layout as case 1, but with the guide icon and the promo guide string.
            case 26:
                Modifier modifier19 = (Modifier) obj;
                Composer composer27 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                modifier19.getClass();
                if (composer27.shouldExecute(intValue26 & 1, (intValue26 & 17) != 16)) {
                    Images.drawImage(ParcelWriter.painterResource(R.drawable.ic_np_guide, composer27, 0), null, SizeModifiers.size(modifierCompanion2, 18.0f), null, null, 0.0f, null, composer27, 440, 120);
                    ComposeFactory.Spacer(composer27, SizeModifiers.padding(modifierCompanion2, 8.0f));
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_open_promo_guide_btn, composer27), null, 0L, Images.fontSize(13), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 1597440, 0, 262062);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // Delegates with the same three arguments, so the same ColumnScope, Composer and
            // Integer types are required.
            case 27:
                return renderAttribution(obj, obj2, obj3);
            // Back text in Primary at size 14.
            case 28:
                Modifier modifier20 = (Modifier) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                modifier20.getClass();
                if (composer28.shouldExecute(intValue28 & 1, (intValue28 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_back_btn, composer28), null, Palette.Primary, Images.fontSize(14), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 1597440, 0, 262058);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // Every index not listed above ends up here, so an out-of-range index renders the
            // refresh text instead of failing.
            default:
                Modifier modifier21 = (Modifier) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                modifier21.getClass();
                if (composer29.shouldExecute(intValue29 & 1, (intValue29 & 17) != 16 ? true : z)) {
                    TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_sub_refresh_btn, composer29), null, Palette.Primary, Images.fontSize(12), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 1597440, 0, 262058);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Smaller form of the case 5 attribution block: title at 12 instead of 14, body at 12 instead
     * of 13, fontSize(18) instead of 20, and 3.0f instead of 5.0f for layoutPaddedText.
     */
    private final Object renderAttribution(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            TextKt.Text(ParcelWriter.stringResource(R.string.novapulse_oss_attribution_title, composer), null, Palette.Primary, Images.fontSize(12), null, TypefaceOptions.Regular, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            TextKt.Text(ProfileTextUtil.layoutPaddedText(3.0f, R.string.novapulse_oss_attribution_body, composer, composer, ModifierCompanion.Default), null, Palette.Secondary, Images.fontSize(12), null, null, null, 0L, null, Images.fontSize(18), 0, false, 0, 0, null, composer, 24576, 48, 260074);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
