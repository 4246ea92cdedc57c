/*
 * Bundles thirty small callbacks into one three-argument function object and picks the branch from
 * the variant fixed at construction. Branches 0, 1 and 4 are measure policies that measure one
 * child and lay it out at a derived size. Branches 2 and 3 resolve a string resource inside a
 * replaceable group and return it. Every other branch emits UI through the Composer passed as the
 * second argument: fixed labels, a divider, a progress indicator, an action button, a colored
 * status banner and two promo sections. Before emitting, each of those branches asks
 * composer.shouldExecute using bits of the Integer third argument, and calls skipToGroupEnd when
 * the answer is false.
 */
package app.core;

import app.core.measure.Measurable;
import com.quietstorm.ng.R;
import kotlin.Unit;

public final class PromoContentLambda implements ComposeFunction3
{

    /**
     * Read on every invoke: values 0 to 28 select the matching case, and any other value, negative
     * ones included, runs the default promo-guide branch.
     */
    public final int variant;

    public PromoContentLambda(int i) {
	this.variant = i;
    }

    /**
     * Arguments are cast separately in each branch, so a caller must pass the types that branch
     * expects, or the cast throws ClassCastException. Branches 0, 1 and 4 return whatever
     * density.layoutSized or layoutCustom returns, branches 2 and 3 return a String, and all
     * others return Unit.INSTANCE.
     */
    @Override public final Object invoke(Object obj, Object obj2, Object obj3) {
	Composer composer;
	int changesFlag;
	// Reused as scratch space: it holds the child's height in case 0, the trimmed height in case 1
	// and the child's width in case 4.
	int defaultCrossAxisAlignment;
	switch (this.variant) {
	    case 0:
		Density2 density = (Density2) obj;
		MeasureScope weightMeasurePolicy = (MeasureScope) obj2;
		ConstraintOps horizontalContentPadding = (ConstraintOps) obj3;
		// Padding of 10 dp converted to pixels; twice this value is what gets trimmed from the
		// child's size below.
		int threeKBuffer = density.dpToPx(10.0f);
		long sizeConstraints = horizontalContentPadding.value;
		int placeable = threeKBuffer * 2;
		// The doubled padding is passed as the first makeConstraints argument, with 0 as the
		// second. Case 1 swaps these two, so both cases run the same policy on opposite axes.
		Measurable measured = weightMeasurePolicy.measure(ConstraintUtils.makeConstraints(placeable, 0, sizeConstraints));
		defaultCrossAxisAlignment = measured.measuredHeight;
		// Reported width is the child's width minus both paddings. For example, with a padding of
		// 30 px and a child 200 px wide, the layout is 140 px wide and keeps the child's height.
		int minHeight = measured.measuredWidth - placeable;
		// The child is placed with an offset of one padding. The second PlaceChild argument is 1
		// here and 0 in case 1, matching the axis that was trimmed.
		PlaceChild horizontalPlacement = new PlaceChild(threeKBuffer, 1, measured);
		return density.layoutSized(minHeight, defaultCrossAxisAlignment, DefaultMap.INSTANCE, horizontalPlacement);
	    case 1:
		Density2 density2 = (Density2) obj;
		MeasureScope weightMeasurePolicy2 = (MeasureScope) obj2;
		ConstraintOps horizontalContentPadding2 = (ConstraintOps) obj3;
		int threeKBuffer2 = density2.dpToPx(10.0f);
		long sizeConstraints2 = horizontalContentPadding2.value;
		int placeable2 = threeKBuffer2 * 2;
		Measurable measured2 = weightMeasurePolicy2.measure(ConstraintUtils.makeConstraints(0, placeable2, sizeConstraints2));
		int minHeight2 = measured2.measuredHeight;
		// The same trim applied to the height: with a padding of 30 px, a 200x100 child gives a
		// 200x40 layout with the child's full width.
		defaultCrossAxisAlignment = minHeight2 - placeable2;
		PlaceChild horizontalPlacement2 = new PlaceChild(threeKBuffer2, 0, measured2);
		return density2.layoutSized(measured2.measuredWidth, defaultCrossAxisAlignment, DefaultMap.INSTANCE, horizontalPlacement2);
	    case 2:
		StringResId text = (StringResId) obj;
		composer = (Composer) obj2;
		((Integer) obj3).getClass();
		text.getClass();
		// The lookup is wrapped in its own start/end replaceable group. Case 3 uses the same
		// pattern with a different key, 1966686309, so the two call sites never share a group key.
		composer.startReplaceableGroup(-159283268);
		String resolvedString = ParcelWriter.resolveString(text.resId, composer);
		composer.endReplaceableGroup(false);
		// Unlike the emitting branches, this returns the resolved String itself rather than Unit.
		return resolvedString;
	    case 3:
		StringResId text2 = (StringResId) obj;
		composer = (Composer) obj2;
		((Integer) obj3).getClass();
		text2.getClass();
		composer.startReplaceableGroup(1966686309);
		String resolvedString2 = ParcelWriter.resolveString(text2.resId, composer);
		composer.endReplaceableGroup(false);
		return resolvedString2;
	    case 4:
		Density2 density3 = (Density2) obj;
		MeasureScope withDotsMarkerLayout = (MeasureScope) obj2;
		// The child is measured with the incoming constraints unchanged, and the layout takes
		// exactly the child's width and height.
		Measurable grayScaleLayout = withDotsMarkerLayout.measure(((ConstraintOps)obj3).value);
		defaultCrossAxisAlignment = grayScaleLayout.measuredWidth;
		int minAspectRatio = grayScaleLayout.measuredHeight;
		HexEncoder onOverlayParams = new HexEncoder(19);
		PlaceMeasured measured3 = new PlaceMeasured(grayScaleLayout, 1);
		return density3.layoutCustom(defaultCrossAxisAlignment, minAspectRatio, DefaultMap.INSTANCE, onOverlayParams, measured3);
	    case 5:
		Modifier modifier5 = (Modifier) obj;
		Composer appTheme2 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier5.getClass();
		// The second argument is false only when bits 1 and 16 read as 16. For example, flags 16
		// give (16 & 17) == 16, so it is false, while flags 0 or 17 make it true. When
		// shouldExecute returns false, nothing is emitted and skipToGroupEnd is called. Every
		// branch below repeats this exact test.
		if (appTheme2.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Label text comes from a string resource; nulls and zeros are passed for every other
		    // Text parameter. Cases 6, 21 and 22 differ only in the resource id.
		    TextKt.Text(ParcelWriter.resolveString(R.string.action_ok, appTheme2), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, appTheme2, 0, 0, 262142);
		} else {
		    appTheme2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 6:
		Modifier modifier6 = (Modifier) obj;
		Composer appTheme3 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier6.getClass();
		if (appTheme3.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text(ParcelWriter.resolveString(R.string.pinned_ca256_action_fetch, appTheme3), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, appTheme3, 0, 0, 262142);
		} else {
		    appTheme3.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 7:
		KeyFactory keyFactory2 = (KeyFactory) obj;
		Composer reviewScanLayout2 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		keyFactory2.getClass();
		if (reviewScanLayout2.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Literal label split over two lines by the embedded newline, drawn in
		    // ScanPanels.colorFailed at 14 sp, with Dimens.sp(22) passed in the tenth argument
		    // position and a padded modifier from paddingFromEdgesDefaults.
		    TextKt.Text("\u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u06AF\u0648\u0634\u06CC\u062A \u0631\u0648 \u0631\u0648\u06CC \u06CC\u0647 \u062E\u0637 \u0628\u0630\u0627\u0631\u060C\n\u0628\u0639\u062F ISP \u0627\u0648\u0646 \u062E\u0637 \u0631\u0648 \u0627\u0646\u062A\u062E\u0627\u0628 \u06CC\u0627 \u0648\u0627\u0631\u062F \u06A9\u0646:", UiHelpers2.paddingFromEdgesDefaults(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 4.0f, 7), ScanPanels.colorFailed, Dimens.sp(14), null, null, null, 0L, null, Dimens.sp(22), 0, false, 0, 0, null, reviewScanLayout2, 25014, 48, 260072);
		} else {
		    reviewScanLayout2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 8:
		Modifier modifier8 = (Modifier) obj;
		Composer reviewScanLayout4 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier8.getClass();
		if (reviewScanLayout4.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Cases 8 to 16 show fixed literal labels that differ in text, ScanPanels color, sp
		    // size and whether TypefaceOptions.fontBold is passed. The bold ones pass flags
		    // 1597830 and mask 262058, the regular ones 24966 and 262122. Case 13 is the
		    // exception.
		    TextKt.Text("\uD83D\uDD0D \u0634\u0631\u0648\u0639 Discovery", null, ScanPanels.colorAccent, Dimens.sp(15), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout4, 1597830, 0, 262058);
		} else {
		    reviewScanLayout4.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 9:
		Modifier modifier10 = (Modifier) obj;
		Composer reviewScanLayout6 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier10.getClass();
		if (reviewScanLayout6.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\u062D\u0630\u0641", null, ScanPanels.colorMuted, Dimens.sp(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout6, 24966, 0, 262122);
		} else {
		    reviewScanLayout6.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 10:
		Modifier modifier11 = (Modifier) obj;
		Composer reviewScanLayout7 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier11.getClass();
		if (reviewScanLayout7.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\u0627\u0633\u06A9\u0646 IP", null, ScanPanels.colorAccent, Dimens.sp(12), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout7, 1597830, 0, 262058);
		} else {
		    reviewScanLayout7.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 11:
		Modifier modifier12 = (Modifier) obj;
		Composer reviewScanLayout8 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier12.getClass();
		if (reviewScanLayout8.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\u06A9\u067E\u06CC \u0647\u0645\u0647", null, ScanPanels.colorBest, Dimens.sp(11), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout8, 1597830, 0, 262058);
		} else {
		    reviewScanLayout8.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 12:
		Modifier modifier13 = (Modifier) obj;
		Composer reviewScanLayout9 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier13.getClass();
		if (reviewScanLayout9.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\u0627\u0636\u0627\u0641\u0647", null, ScanPanels.colorAccent, Dimens.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout9, 24966, 0, 262122);
		} else {
		    reviewScanLayout9.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 13:
		Modifier modifier14 = (Modifier) obj;
		Composer reviewScanLayout10 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier14.getClass();
		if (reviewScanLayout10.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // The only label in this run that passes 0L for color, so its flags and mask also
		    // differ (24582, 262126).
		    TextKt.Text("+ \u0627\u0636\u0627\u0641\u0647 \u06A9\u0631\u062F\u0646 \u0631\u0646\u062C \u062F\u0633\u062A\u06CC", null, 0L, Dimens.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout10, 24582, 0, 262126);
		} else {
		    reviewScanLayout10.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 14:
		Modifier modifier15 = (Modifier) obj;
		Composer reviewScanLayout11 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier15.getClass();
		if (reviewScanLayout11.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\u26A1 Apply Best IP", null, ScanPanels.colorAccent, Dimens.sp(15), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout11, 1597830, 0, 262058);
		} else {
		    reviewScanLayout11.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 15:
		Modifier modifier16 = (Modifier) obj;
		Composer reviewScanLayout12 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier16.getClass();
		if (reviewScanLayout12.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\uD83D\uDCCC Use this IP", null, ScanPanels.colorBorder, Dimens.sp(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout12, 24966, 0, 262122);
		} else {
		    reviewScanLayout12.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 16:
		KeyFactory keyFactory3 = (KeyFactory) obj;
		Composer reviewScanLayout13 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		keyFactory3.getClass();
		if (reviewScanLayout13.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text("\uD83D\uDCC1 ISP \u0647\u0627\u06CC \u0630\u062E\u06CC\u0631\u0647\u200C\u0634\u062F\u0647:", null, ScanPanels.colorBest, Dimens.sp(12), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, reviewScanLayout13, 1597830, 0, 262058);
		} else {
		    reviewScanLayout13.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 17:
		KeyFactory keyFactory4 = (KeyFactory) obj;
		Composer reviewScanLayout14 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		keyFactory4.getClass();
		if (reviewScanLayout14.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Divider-style spacer: symmetric padding of 4 on one axis, 0f for the height argument
		    // and ScanPanels.colorError. DividerLambda replays the same spacer signature from
		    // captured values.
		    BuildersKt.spacer(UiHelpers2.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 0.0f, 4.0f, 1), 0.0f, ScanPanels.colorError, reviewScanLayout14, 390, 2);
		} else {
		    reviewScanLayout14.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 18:
		Modifier modifier17 = (Modifier) obj;
		Composer reviewScanLayout15 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier17.getClass();
		// Emits no content; the branch only calls skipToGroupEnd when shouldExecute says no.
		if (!reviewScanLayout15.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    reviewScanLayout15.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 19:
		ProgressContent progressContent3 = (ProgressContent) obj;
		Composer reviewScanLayout16 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		progressContent3.getClass();
		if (reviewScanLayout16.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Indicator takes weight 1 and reads its color from the primary field of the
		    // ThemeColors consumed from ColorLocals.LocalColors, so it follows whatever theme is
		    // provided above it.
		    ProgressKt.CircularProgress(ModifierOps.weight(ModifierCompanion.INSTANCE, 1.0f), ((ThemeColors) reviewScanLayout16.consume(ColorLocals.LocalColors)).primary, 0L, 0, 0.0f, reviewScanLayout16, 6, 28);
		} else {
		    reviewScanLayout16.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 20:
		ItemState item = (ItemState) obj;
		Composer reviewScanLayout17 = (Composer) obj2;
		int i = ((Integer) obj3).intValue();
		int i2 = i;
		// When bits 2 and 4 are both clear, the caller gave no change state for the item, so it is
		// looked up here: 4 is ORed in when changed(item) is true and 2 otherwise.
		if ((i & 6) == 0) {
		    i2 |= !reviewScanLayout17.changed(item) ? 2 : 4;
		}
		// For example, flags 16 with an unchanged item give 18, and (18 & 19) == 18, so the button
		// is skipped. A changed item gives 20, and (20 & 19) == 16, so the button is drawn.
		if (reviewScanLayout17.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
		    // ActionButton receives the single value LabField.wrap builds from the padded,
		    // weighted, fixed-size modifier, item.content and NodeCoordinator.CENTER.
		    ActionButtonKt.ActionButton(LabField.wrap(ModifierOps.size(ModifierOps.weight(UiHelpers2.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 0.0f, Dimen.tinyPadding, 1), 1.0f), Dimen.smallSpacing), item.content, NodeCoordinator.CENTER), reviewScanLayout17, 0);
		} else {
		    reviewScanLayout17.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 21:
		Modifier modifier18 = (Modifier) obj;
		Composer appTheme5 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier18.getClass();
		if (appTheme5.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text(ParcelWriter.resolveString(R.string.action_close, appTheme5), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, appTheme5, 0, 0, 262142);
		} else {
		    appTheme5.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 22:
		Modifier modifier19 = (Modifier) obj;
		Composer appTheme6 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier19.getClass();
		if (appTheme6.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text(ParcelWriter.resolveString(R.string.action_cancel, appTheme6), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, appTheme6, 0, 0, 262142);
		} else {
		    appTheme6.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 23:
		Modifier modifier20 = (Modifier) obj;
		Composer composer2b = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier20.getClass();
		if (composer2b.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Bold 12.5 sp in NovaColors.colorTitle; case 24 is the companion label in semi-bold
		    // 12 sp with colorSubtle.
		    TextKt.Text(ParcelWriter.resolveString(R.string.novapulse_update_telegram_fallback_btn, composer2b), null, NovaColors.colorTitle, Dimens.sp(12.5d), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer2b, 1597440, 0, 262058);
		} else {
		    composer2b.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 24:
		Modifier modifier21 = (Modifier) obj;
		Composer composer3b = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier21.getClass();
		if (composer3b.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    TextKt.Text(ParcelWriter.resolveString(R.string.novapulse_update_later_btn, composer3b), null, NovaColors.colorSubtle, Dimens.sp(12), null, TypefaceOptions.fontSemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer3b, 1597440, 0, 262058);
		} else {
		    composer3b.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 25:
		ItemHolder item2 = (ItemHolder) obj;
		Composer composer4b = (Composer) obj2;
		int i3 = ((Integer) obj3).intValue();
		int i4 = i3;
		item2.getClass();
		// Same change-bit merge as case 20, done here after a null check on the item.
		if ((i3 & 6) == 0) {
		    i4 |= !composer4b.changed(item2) ? 2 : 4;
		}
		if (composer4b.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
		    // The message text is read once and reused by all four cached flags below and by
		    // TitleContent.
		    String text3 = item2.source.text();
		    composer2b = composer4b;
		    // The direction flag is cached through rememberedValue/updateRememberedValue. It is
		    // recomputed only when changed(text3) is true or the slot still holds
		    // EmptyMarker.EMPTY; MessageTextParser.isMostlyRightToLeft supplies the value.
		    boolean changes = composer4b.changed(text3);
		    Object rememberedValue = composer2b.rememberedValue();
		    if (changes || rememberedValue == EmptyMarker.EMPTY) {
			rememberedValue = Boolean.valueOf(MessageTextParser.isMostlyRightToLeft(text3));
			composer4b.updateRememberedValue(rememberedValue);
		    }
		    boolean isRtl = ((Boolean) rememberedValue).booleanValue();
		    // Classify the status message as error, warning or success by its keywords
		    Composer composer5b = composer4b;
		    boolean changes2 = composer5b.changed(text3);
		    Object rememberedValue2 = composer5b.rememberedValue();
		    if (changes2 || rememberedValue2 == EmptyMarker.EMPTY) {
			// A single keyword is enough to mark an error. Six English keywords are passed with
			// true as the third contains argument and the other nine with false. For example,
			// "upload failed" sets isError.
			rememberedValue2 = Boolean.valueOf(StringUtils.contains(text3, "\u062e\u0637\u0627", false) || StringUtils.contains(text3, "\u0646\u0627\u0645\u0648\u0641\u0642", false) || StringUtils.contains(text3, "\u0645\u0633\u062f\u0648\u062f", false) || StringUtils.contains(text3, "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644", false) || StringUtils.contains(text3, "\u0633\u0642\u0641", false) || StringUtils.contains(text3, "\u0645\u0646\u0642\u0636\u06cc", false) || StringUtils.contains(text3, "\u0646\u0627\u0645\u0639\u062a\u0628\u0631", false) || StringUtils.contains(text3, "\u06cc\u0627\u0641\u062a \u0646\u0634\u062f", false) || StringUtils.contains(text3, "\u0642\u0637\u0639", false) || StringUtils.contains(text3, "error", true) || StringUtils.contains(text3, "failed", true) || StringUtils.contains(text3, "invalid", true) || StringUtils.contains(text3, "revoked", true) || StringUtils.contains(text3, "limit", true) || StringUtils.contains(text3, "expired", true));
			composer4b.updateRememberedValue(rememberedValue2);
		    }
		    boolean isError = ((Boolean) rememberedValue2).booleanValue();
		    Composer composer6b = composer4b;
		    boolean changes3 = composer6b.changed(text3);
		    Object rememberedValue3 = composer6b.rememberedValue();
		    if (changes3 || rememberedValue3 == EmptyMarker.EMPTY) {
			// Warning is true only when isError is false and at least one of ten keywords appears.
			// The ternary maps that to 1, and != 0 turns it back into a boolean. For example,
			// "please allow access" contains no error keyword, so isWarning becomes true.
			rememberedValue3 = Boolean.valueOf(((isError || (!StringUtils.contains(text3, "\u0644\u0637\u0641\u0627\u064b", false) && !StringUtils.contains(text3, "\u0645\u062c\u0648\u0632", false) && !StringUtils.contains(text3, "\u062a\u0648\u0642\u0641", false) && !StringUtils.contains(text3, "\u0647\u0634\u062f\u0627\u0631", false) && !StringUtils.contains(text3, "\u0644\u063a\u0648", false) && !StringUtils.contains(text3, "\u0627\u0628\u062a\u062f\u0627", false) && !StringUtils.contains(text3, "\u0627\u0648\u0644 ", false) && !StringUtils.contains(text3, "please", true) && !StringUtils.contains(text3, "warning", true) && !StringUtils.contains(text3, "allow", true))) ? 0 : 1) != 0);
			composer4b.updateRememberedValue(rememberedValue3);
		    }
		    boolean isWarning = ((Boolean) rememberedValue3).booleanValue();
		    Composer composer7b = composer4b;
		    boolean changes4 = composer7b.changed(text3);
		    Object rememberedValue4 = composer7b.rememberedValue();
		    if (changes4 || rememberedValue4 == EmptyMarker.EMPTY) {
			// Success requires that neither error nor warning is set, plus one of fourteen
			// keywords. So "copied" alone counts as success, but "copied with error" is classed as
			// an error.
			rememberedValue4 = Boolean.valueOf(!isError && !isWarning && (StringUtils.contains(text3, "\u0641\u0639\u0627\u0644 \u0634\u062f", false) || StringUtils.contains(text3, "\u0645\u0648\u0641\u0642", false) || StringUtils.contains(text3, "\u06a9\u067e\u06cc \u0634\u062f", false) || StringUtils.contains(text3, "\u0628\u0647\u200c\u0631\u0648\u0632", false) || StringUtils.contains(text3, "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", false) || StringUtils.contains(text3, "\u0627\u0636\u0627\u0641\u0647 \u0634\u062f", false) || StringUtils.contains(text3, "\u0645\u062a\u0635\u0644", false) || StringUtils.contains(text3, "\u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647", false) || StringUtils.contains(text3, "\u2713", false) || StringUtils.contains(text3, "activated", true) || StringUtils.contains(text3, "success", true) || StringUtils.contains(text3, "copied", true) || StringUtils.contains(text3, "added", true) || StringUtils.contains(text3, "up to date", true)));
			composer4b.updateRememberedValue(rememberedValue4);
		    }
		    boolean isSuccess = ((Boolean) rememberedValue4).booleanValue();
		    // The three flags are mutually exclusive by construction, so the chain only decides
		    // the fallback. When none is set, the banner uses colorNeutral for the background and
		    // its own constant for the border.
		    long background = isError ? NovaColors.colorError : isWarning ? NovaColors.colorWarning : isSuccess ? NovaColors.colorInfo : NovaColors.colorNeutral;
		    long border = isError ? Providers.color(4028894742L) : isWarning ? Providers.color(4028766989L) : isSuccess ? Providers.color(4027392539L) : Providers.color(4027587120L);
		    Composer composer8b = composer4b;
		    // The banner lambda runs under a provider that sets the layout direction to Rtl when
		    // isRtl is true and Ltr otherwise. TitleContent gets the chosen border, the text and
		    // the background.
		    Providers.provide(Locals.LayoutDirection.provides(isRtl ? LayoutDirectionEnum.Rtl : LayoutDirectionEnum.Ltr), ComposeLambdaKt.composableLambda(-1369231623, new TitleContent(border, text3, background), composer8b), composer8b, 56);
		} else {
		    composer4b.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 26:
		Modifier modifier22 = (Modifier) obj;
		Composer composer5b2 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		modifier22.getClass();
		if (composer5b2.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Back label passes NovaColors.colorNeutral and fontMedium but 0L for size.
		    TextKt.Text(ParcelWriter.resolveString(R.string.novapulse_back_btn, composer5b2), null, NovaColors.colorNeutral, 0L, null, TypefaceOptions.fontMedium, null, 0L, null, 0L, 0, false, 0, 0, null, composer5b2, 1572864, 0, 262074);
		} else {
		    composer5b2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 27:
		PromoState promoState2 = (PromoState) obj;
		Composer composer6b2 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		promoState2.getClass();
		if (composer6b2.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Section heading, then four info cards separated by three identical spacers (8
		    // padding on one axis, divider color at 0.6 alpha). The cards are colored, in order,
		    // colorNeutral, colorBody, colorInfo and colorAccentSoft.
		    TextKt.Text(ParcelWriter.resolveString(R.string.novapulse_promo_features_title, composer6b2), null, NovaColors.colorHeading, Dimens.sp(15), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer6b2, 1597440, 0, 262058);
		    // Only the first card's title goes through ProfileTextUtil.layoutPaddedText with 10f;
		    // the other three titles are plain resolved strings.
		    AppUtils.composeInfoCard(ProfileTextUtil.layoutPaddedText(10.0f, R.string.novapulse_promo_feat1_title, composer6b2, composer6b2, ModifierCompanion.INSTANCE), ParcelWriter.resolveString(R.string.novapulse_promo_feat1_desc, composer6b2), NovaColors.colorNeutral, composer6b2, 0);
		    ModifierChain divider = UiHelpers2.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 1);
		    long withAlpha = ColorAlpha.withAlpha(0.6f, NovaColors.colorDivider);
		    Composer composer8b2 = composer6b2;
		    BuildersKt.spacer(divider, 0.0f, withAlpha, composer8b2, 6, 2);
		    AppUtils.composeInfoCard(ParcelWriter.resolveString(R.string.novapulse_promo_feat2_title, composer6b2), ParcelWriter.resolveString(R.string.novapulse_promo_feat2_desc, composer6b2), NovaColors.colorBody, composer6b2, 0);
		    Composer composer8b3 = composer8b2;
		    BuildersKt.spacer(UiHelpers2.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 1), 0.0f, ColorAlpha.withAlpha(0.6f, NovaColors.colorDivider), composer8b3, 6, 2);
		    AppUtils.composeInfoCard(ParcelWriter.resolveString(R.string.novapulse_promo_feat3_title, composer6b2), ParcelWriter.resolveString(R.string.novapulse_promo_feat3_desc, composer6b2), NovaColors.colorInfo, composer6b2, 0);
		    BuildersKt.spacer(UiHelpers2.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 1), 0.0f, ColorAlpha.withAlpha(0.6f, NovaColors.colorDivider), composer8b3, 6, 2);
		    AppUtils.composeInfoCard(ParcelWriter.resolveString(R.string.novapulse_promo_feat4_title, composer6b2), ParcelWriter.resolveString(R.string.novapulse_promo_feat4_desc, composer6b2), NovaColors.colorAccentSoft, composer6b2, 0);
		} else {
		    composer6b2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    case 28:
		KeyFactory keyFactory5 = (KeyFactory) obj;
		Composer composer7b2 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		keyFactory5.getClass();
		if (composer7b2.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Every argument is null or zero except IconSet.download in the tenth position, which
		    // goes with flags 805306368 and mask 511.
		    AppHelper.drawCard(null, 0.0f, 0L, 0L, 0.0f, 0.0f, 0, null, null, IconSet.download, composer7b2, 805306368, 511);
		} else {
		    composer7b2.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	    default:
		// Reached for variant 29 and for any value outside 0 to 28.
		PromoState promoState3 = (PromoState) obj;
		Composer composer8b4 = (Composer) obj2;
		changesFlag = (Integer) obj3;
		promoState3.getClass();
		if (composer8b4.shouldExecute(changesFlag & 1, (changesFlag & 17) != 16)) {
		    // Guide section: a heading, then three title and body pairs. Each title is built by
		    // ProfileTextUtil.layoutPaddedText with 10f, as for the first feature card in case 27.
		    TextKt.Text(ParcelWriter.resolveString(R.string.novapulse_promo_guide_title, composer8b4), null, NovaColors.colorHeading, Dimens.sp(15), null, TypefaceOptions.fontBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer8b4, 1597440, 0, 262058);
		    AppUtils.composeTitleSubtitle(ProfileTextUtil.layoutPaddedText(10.0f, R.string.novapulse_promo_q1_title, composer8b4, composer8b4, ModifierCompanion.INSTANCE), ParcelWriter.resolveString(R.string.novapulse_promo_q1_body, composer8b4), composer8b4, 0);
		    AppUtils.composeTitleSubtitle(ProfileTextUtil.layoutPaddedText(10.0f, R.string.novapulse_promo_q2_title, composer8b4, composer8b4, ModifierCompanion.INSTANCE), ParcelWriter.resolveString(R.string.novapulse_promo_q2_body, composer8b4), composer8b4, 0);
		    AppUtils.composeTitleSubtitle(ProfileTextUtil.layoutPaddedText(10.0f, R.string.novapulse_promo_q3_title, composer8b4, composer8b4, ModifierCompanion.INSTANCE), ParcelWriter.resolveString(R.string.novapulse_promo_q3_body, composer8b4), composer8b4, 0);
		} else {
		    composer8b4.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
    }
}
