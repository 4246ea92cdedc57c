/*
 * Renders one of several Jetpack Compose card bodies from a single class, chosen by the kind field
 * that each typed constructor fixes. Each body reads the five Object slots back as its own inputs.
 * invoke treats its second argument as the Composer and its third as the changed-flags integer.
 * Each body follows the same steps. It asks shouldSkip whether to emit, or else calls
 * skipToGroupEnd. It opens layout nodes by creating them on first composition and reusing them
 * afterwards. It caches click callbacks through rememberedValue and updateRememberedValue,
 * rebuilding them only when the inputs they capture are reported changed. Bodies 4 to 6 pass form
 * state to activity render methods, while the others emit text, buttons and fields directly.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.server.ServerShadowsocksActivity;
import com.belvetec.ang.ui.server.ServerVlessActivity;
import com.belvetec.ang.ui.server.ServerVmessActivity;

import java.util.Collection;
import java.util.List;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements CardContent so one object can be handed wherever a three-argument composable body is
 * expected. invoke reads the first argument only in kind 1, where it must be a BoxScope.
 */
public final class ServerConfigComposable implements CardContent {
   // selects which composable body invoke() runs
   public final int kind;
   /**
    * The five slots have no fixed meaning: invoke casts each one to the type its kind expects. A
    * slot holding the wrong type therefore fails with ClassCastException during composition, not
    * at construction.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Fixes kind 8, which invoke serves through its default branch. Parameters are stored by name
    * rather than position, so the last argument lands in third and becomes the result state.
    */
   public ServerConfigComposable(String first, Producer second, StateSource fourth, StateSource fifth, StateSource third) {
      this.kind = 8;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
   }

   /**
    * General form used for kinds with no typed constructor, such as 1 and 4 to 6. Nothing checks
    * the slot types here, so the caller must match what invoke casts for the given kind.
    */
   public ServerConfigComposable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Fixes kind 7. As in the other typed constructors, arguments go to slots by name, so the
    * second argument fills fourth.
    */
   public ServerConfigComposable(ValueSupplier first, StateSource fourth, ValueSupplier second, ValueSupplier third, ValueSupplier fifth) {
      this.kind = 7;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
   }

   /**
    * Fixes kind 0. first holds the IspInfo, second the remove callback and third the add callback.
    * fourth holds the Boolean state that shows the input row, and fifth the text state of that
    * input.
    */
   public ServerConfigComposable(IspInfo first, ValueConsumer second, StateSource fourth, ValueConsumer third, StateSource fifth) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
   }

   /**
    * Fixes kind 2. first holds the Clipboard, second the add callback, third and fifth the two
    * extra actions, and fourth the config text state.
    */
   public ServerConfigComposable(StateSource fourth, Clipboard first, ValueSupplier third, ValueSupplier fifth, ValueConsumer second) {
      this.kind = 2;
      this.fourth = fourth;
      this.first = first;
      this.third = third;
      this.fifth = fifth;
      this.second = second;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      Object empty = Slots.EMPTY;
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer) composerArg;
      // The changed-flags integer drives the skip decision below. Kind 1 also fills in its scope
      // bits before using it.
      int flags = (Integer) flagsArg;
      // Kinds 3 and 7 throw. Any value outside 0 to 7, not only 8, falls into the default branch.
      switch (this.kind) {
         case 0: {
            IspInfo info = (IspInfo) this.first;
            ValueConsumer onRemoveRange = (ValueConsumer) this.second;
            StateSource inputVisible = (StateSource) this.fourth;
            ValueConsumer onAddRange = (ValueConsumer) this.third;
            StateSource inputText = (StateSource) this.fifth;
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // The body is emitted only when this returns true; otherwise skipToGroupEnd keeps the
            // previous output. With flags 16, flags & 0x11 equals 16, so the second argument is
            // false. With flags 17 it is true.
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               Modifier columnModifier = UiKit.paddingFromEdges(UiKit.paddingSymmetric(companion, 12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12.0F, 7);
               ColumnPolicy columnPolicy = ColumnPolicies.column(SharedUi.arrangeStartAligned, Alignments.start, composer, 0);
               int keyHash = Long.hashCode(composer.compositionKey);
               LocalMap locals = composer.localMap();
               Modifier materialized = BuildersKt.materialize(composer, columnModifier);
               pl0 factory = ComposeNodes.constructor;
               // composer.inserting is true on first composition, so the node is built from the
               // factory; later passes call useNode to reuse the existing one. The final
               // endGroup(true) of this branch closes this column node.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }
               // Applies the measure policy, resolved locals and compound key hash in that order,
               // then runs the init block and finally sets the materialized modifier on the
               // current node.
               Updater.set(columnPolicy, ComposeNodes.setMeasurePolicy, composer);
               Updater.set(locals, ComposeNodes.setResolvedCompositionLocals, composer);
               Updater.set(keyHash, ComposeNodes.setCompositeKeyHash, composer);
               Updater.init(composer, ComposeNodes.initBlock);
               Updater.set(materialized, ComposeNodes.setModifier, composer);
               long errorColor = Palette.colorError;
               // Draws an error-colored divider above the two range lists.
               BuildersKt.divider(UiKit.paddingFromEdges(companion, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0.0F, errorColor, composer, 390, 2);
               // manualRanges is checked for emptiness as a Collection, but the loop below casts
               // it to List<String>, so it must actually hold a List of strings.
               Collection manualRanges = info.manualRanges;
               List detectedRanges = info.detectedRanges;
               // Both branches open a group with its own key, even the empty else branch. The slot
               // table therefore always records which case ran and can match groups when the list
               // switches between empty and non-empty.
               if (!manualRanges.isEmpty()) {
                  composer.startGroup(-1996342112);
                  TextComposables.text("\u0631\u0646\u062c\u200c\u0647\u0627\u06cc \u062f\u0633\u062a\u06cc:", null, Palette.colorBest, TextSizes.sp(11), null, TypefaceOptions.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                  Spacers.spacer(composer, ModifierFactory.padding(companion, 4.0F));
                  composer.startGroup(-1449865384);
                  // Each range becomes its own row node with its label and a remove button. That
                  // row is closed by the endGroup(true) at the end of each pass.
                  for (String range : (List<String>) info.manualRanges) {
                     Modifier rowModifier = UiKit.paddingSymmetric(ModifierFactory.fillFraction(companion, 1.0F), 0.0F, 2.0F, 1);
                     RowPolicy rowPolicy = ParamSet.rowPolicy(SharedUi.arrangeTop, centerVertically, composer, 48);
                     int rowKeyHash = Long.hashCode(composer.compositionKey);
                     LocalMap rowLocals = composer.localMap();
                     Modifier rowMaterialized = BuildersKt.materialize(composer, rowModifier);
                     pl0 rowFactory = ComposeNodes.constructor;
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(rowFactory);
                     } else {
                        composer.useNode();
                     }
                     Updater.set(rowPolicy, ComposeNodes.setMeasurePolicy, composer);
                     Updater.set(rowLocals, ComposeNodes.setResolvedCompositionLocals, composer);
                     Updater.set(rowKeyHash, ComposeNodes.setCompositeKeyHash, composer);
                     Updater.init(composer, ComposeNodes.initBlock);
                     Updater.set(rowMaterialized, ComposeNodes.setModifier, composer);
                     // The label is a fixed prefix followed by the raw range text, shown with a
                     // weight of 1 so the button keeps its size at the row's end.
                     String label = "\u2022 " + range;
                     long bestColor = Palette.colorBest;
                     long textSize = TextSizes.sp(11);
                     TextComposables.text(label, new WeightModifier(1.0F, true), bestColor, textSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                     // Non-short-circuit | makes both changed() calls run on every pass, which
                     // keeps the composer's slot reads in step. The callback is rebuilt when
                     // either the remove callback or this range differs.
                     boolean removeChanged = composer.changed(onRemoveRange) | composer.changed(range);
                     Object onRemove = composer.rememberedValue();
                     if (removeChanged || onRemove == empty) {
                        onRemove = new ItemBlock(1, range, onRemoveRange);
                        composer.updateRememberedValue(onRemove);
                     }
                     // The remove button is 24 square and runs the cached ItemBlock built around
                     // this range and onRemoveRange.
                     UiKit.iconButton((ValueSupplier) onRemove, ModifierFactory.sized(companion, 24.0F), false, null, null, SharedUi.defaultLabel, composer, 1572912, 60);
                     composer.endGroup(true);
                  }
                  Layouts.endNodeWithSpacer(composer, false, companion, 6.0F, composer);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1995538716);
                  composer.endGroup(false);
               }
               // Shows the detected ranges: a centered header row with a count and a text button,
               // then a nested group built from info.
               if (!detectedRanges.isEmpty()) {
                  composer.startGroup(-1995432386);
                  // The Android Context comes from the composition local, because the click block
                  // built below needs it alongside info.
                  Context context = (Context) composer.consume(CompositionLocals.localContext);
                  Modifier rowModifier = ModifierFactory.fillFraction(companion, 1.0F);
                  RowPolicy rowPolicy = ParamSet.rowPolicy(SharedUi.arrangeCenter, centerVertically, composer, 54);
                  int rowKeyHash = Long.hashCode(composer.compositionKey);
                  LocalMap rowLocals = composer.localMap();
                  Modifier rowMaterialized = BuildersKt.materialize(composer, rowModifier);
                  pl0 rowFactory = ComposeNodes.constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(rowFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(rowPolicy, ComposeNodes.setMeasurePolicy, composer);
                  Updater.set(rowLocals, ComposeNodes.setResolvedCompositionLocals, composer);
                  Updater.set(rowKeyHash, ComposeNodes.setCompositeKeyHash, composer);
                  Updater.init(composer, ComposeNodes.initBlock);
                  Updater.set(rowMaterialized, ComposeNodes.setModifier, composer);
                  // The header text is built from a fixed prefix, the number of detected ranges
                  // and a closing piece. For three detected ranges, the value 3 is placed between
                  // the two.
                  TextComposables.text(ProfileTextUtil.concatIntBetween("\u0631\u0646\u062c\u200c\u0647\u0627\u06cc \u06a9\u0634\u0641\u200c\u0634\u062f\u0647 (", detectedRanges.size(), "):"), null, Palette.colorGood, TextSizes.sp(11), null, TypefaceOptions.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                  PaddingValues buttonPadding = new PaddingValues(8.0F, 0.0F, 8.0F, 0.0F);
                  Modifier buttonModifier = ModifierFactory.padding(companion, 28.0F);
                  // changedInstance compares by identity. A new IspInfo object therefore rebuilds
                  // the click block even if its contents are equal.
                  boolean contextChanged = composer.changedInstance(context) | composer.changedInstance(info);
                  Object onDetectedClick = composer.rememberedValue();
                  if (contextChanged || onDetectedClick == empty) {
                     onDetectedClick = new ContextBlock(14, context, info);
                     composer.updateRememberedValue(onDetectedClick);
                  }
                  Buttons.textButton((ValueSupplier) onDetectedClick, buttonModifier, false, null, null, buttonPadding, SharedUi.defaultIcon, composer, 817889328, 380);
                  composer.endGroup(true);
                  Spacers.spacer(composer, ModifierFactory.padding(companion, 4.0F));
                  // Nested content is supplied as a keyed composable lambda wrapping info. This
                  // keeps its identity stable across recompositions.
                  Containers.group(null, ComposeLambdaKt.lambda(1384814089, new BodyBlock(6, info), composer), composer, 48, 1);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1993766012);
                  composer.endGroup(false);
               }
               Spacers.spacer(composer, ModifierFactory.padding(companion, 8.0F));
               // inputVisible picks between the inline add row and a single button that reveals
               // it. Each case opens its own keyed group.
               if ((Boolean) inputVisible.getValue()) {
                  composer.startGroup(-1993623474);
                  Modifier rowModifier = ModifierFactory.fillFraction(companion, 1.0F);
                  RowPolicy rowPolicy = ParamSet.rowPolicy(new SpacedArrangement(6.0F, true, new AlignmentSpec(0)), centerVertically, composer, 54);
                  int rowKeyHash = Long.hashCode(composer.compositionKey);
                  LocalMap rowLocals = composer.localMap();
                  Modifier rowMaterialized = BuildersKt.materialize(composer, rowModifier);
                  pl0 rowFactory = ComposeNodes.constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(rowFactory);
                  } else {
                     composer.useNode();
                  }
                  Updater.set(rowPolicy, ComposeNodes.setMeasurePolicy, composer);
                  Updater.set(rowLocals, ComposeNodes.setResolvedCompositionLocals, composer);
                  Updater.set(rowKeyHash, ComposeNodes.setCompositeKeyHash, composer);
                  Updater.init(composer, ComposeNodes.initBlock);
                  Updater.set(rowMaterialized, ComposeNodes.setModifier, composer);
                  // The field shows the current inputText value, and edits flow back through the
                  // StateWriter built around the same state.
                  String value = (String) inputText.getValue();
                  WeightModifier weight = new WeightModifier(1.0F, true);
                  long bestColor = Palette.colorBest;
                  long errorTint = Palette.colorError;
                  long fieldColor = Palette.colorField;
                  ThemeColors fieldColors = FieldColors.colors(fieldColor, fieldColor, 0L, 0L, bestColor, null, bestColor, errorTint, composer, 2147477244);
                  Object onValueChange = composer.rememberedValue();
                  // Cached only on the first composition with no changed check, so it keeps the
                  // inputText captured the first time.
                  if (onValueChange == empty) {
                     onValueChange = new StateWriter(inputText, 5);
                     composer.updateRememberedValue(onValueChange);
                  }
                  ServerScreen.textField(value, (ValueConsumer) onValueChange, weight, false, false, null, null, SharedUi.rangeInputLabel, null, null, null, null, null, true, 0, 0, null, fieldColors, composer, 12582960, 12582912, 4063096);
                  boolean addChanged = composer.changed(onAddRange);
                  Object onConfirm = composer.rememberedValue();
                  // Rebuilt only when onAddRange changes. The SubmitBlock also captures inputText
                  // and inputVisible, which are taken from the first pass that built it.
                  if (addChanged || onConfirm == empty) {
                     onConfirm = new SubmitBlock(onAddRange, inputText, inputVisible, 1);
                     composer.updateRememberedValue(onConfirm);
                  }
                  ValueSupplier confirm = (ValueSupplier) onConfirm;
                  RoundedCorner shape = RoundedCorners.of(8.0F);
                  Buttons.filledButton(confirm, null, false, shape, ButtonStyles.buttonColors(bestColor, 0L, 0L, 0L, composer, 14), null, null, null, SharedUi.confirmAddContent, composer, 805306368, 486);
                  // The first endGroup closes the row node and the second closes the keyed group
                  // opened for the visible-input case.
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-1992310097);
                  Object onShow = composer.rememberedValue();
                  // The block that reveals the input is cached once around inputVisible and has no
                  // changed check.
                  if (onShow == empty) {
                     onShow = new ToggleBlock(inputVisible, 22);
                     composer.updateRememberedValue(onShow);
                  }
                  ValueSupplier show = (ValueSupplier) onShow;
                  Buttons.textButton(show, null, false, null, ButtonStyles.textColors(Palette.colorBest, composer), null, SharedUi.showInputContent, composer, 805306374, 494);
                  composer.endGroup(false);
               }
               // Closes the column node opened at the top of this branch.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            // Kind 1 draws a notice inside a Box, with the notice body in a nested group and an
            // acknowledge button below it.
            NoticeColors style = (NoticeColors) this.first;
            ValueSupplier onAcknowledge = (ValueSupplier) this.second;
            String title = (String) this.third;
            String message = (String) this.fourth;
            NoticeKind notice = (NoticeKind) this.fifth;
            BoxScope box = (BoxScope) scope;
            // When bits 1 and 2 are both clear, the caller did not report whether the scope
            // changed. The code then compares box itself, setting 4 if it changed and 2 if not.
            if ((flags & 6) == 0) {
               flags |= composer.changed(box) ? 4 : 2;
            }
            // Kind 1 masks with 0x13 rather than 0x11 because it also has a scope parameter. With
            // flags 18 the check gives false, while flags 22 or 19 give true.
            if (composer.shouldSkip(flags & 1, (flags & 0x13) != 18)) {
               // The notice body takes the full width inside the box. Title, message, notice kind
               // and style are passed into the nested lambda.
               Containers.group(box.align(ModifierFactory.fillFraction(companion, 1.0F), false), ComposeLambdaKt.lambda(738366462, new NoticeBodyBlock(title, message, notice, style, 3), composer), composer, 48, 0);
               // The button label is loaded from a string resource at size 14, and a click runs
               // onAcknowledge.
               UpdateNoticeKt.NoticeActionButton(InlineHelpers.textSized(14.0F, R.string.novapulse_notice_ack_btn, composer, composer, companion), style, false, onAcknowledge, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            StateSource configText = (StateSource) this.fourth;
            Clipboard source = (Clipboard) this.first;
            ValueSupplier secondAction = (ValueSupplier) this.third;
            ValueSupplier extraAction = (ValueSupplier) this.fifth;
            ValueConsumer onAdd = (ValueConsumer) this.second;
            // Kind 2 draws the add-config panel: a title, a text input, a row of two equal
            // outlined buttons, then a row holding a text button and the confirm button.
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               TextComposables.text(ParcelWriter.stringResource(R.string.novapulse_add_config_title, composer), null, AppColors.titleColor, TextSizes.sp(17), null, TypefaceOptions.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
               Spacers.spacer(composer, ModifierFactory.padding(companion, 10.0F));
               // Provides left-to-right layout direction only to the input content, so the typed
               // config reads left to right even under a right-to-left locale.
               Providers.provide(Locals.layoutDirection.provides(LayoutDirection.Ltr), ComposeLambdaKt.lambda(-776047470, new InputBlock(configText, 6), composer), composer, 56);
               Modifier rowModifier = InlineHelpers.measurePadding(companion, 10.0F, composer, companion, 1.0F);
               SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new AlignmentSpec(0));
               Alignment.Vertical top = Alignments.top;
               // Both rows use top vertical alignment; this first row spaces its children 8 apart.
               RowPolicy rowPolicy = ParamSet.rowPolicy(spacing, top, composer, 6);
               int keyHash = Long.hashCode(composer.compositionKey);
               LocalMap locals = composer.localMap();
               Modifier materialized = BuildersKt.materialize(composer, rowModifier);
               pl0 factory = ComposeNodes.constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }
               NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
               Updater.set(rowPolicy, setMeasurePolicy, composer);
               NodeSetter setLocals = ComposeNodes.setResolvedCompositionLocals;
               Updater.set(locals, setLocals, composer);
               NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
               Updater.set(keyHash, setKeyHash, composer);
               NodeInit initBlock = ComposeNodes.initBlock;
               Updater.init(composer, initBlock);
               NodeSetter setModifier = ComposeNodes.setModifier;
               Updater.set(materialized, setModifier, composer);
               // The first button's action is cached around the clipboard and the config text.
               // Only a new clipboard instance rebuilds it.
               boolean sourceChanged = composer.changedInstance(source);
               Object onFirst = composer.rememberedValue();
               if (sourceChanged || onFirst == empty) {
                  onFirst = new ActionTask(5, source, configText);
                  composer.updateRememberedValue(onFirst);
               }
               ValueSupplier firstAction = (ValueSupplier) onFirst;
               float weightValue = 1.0F;
               if (!(1.0F > 0.0)) {
                  Checks.require("invalid weight; must be greater than zero");
               }
               WeightModifier firstWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true);
               RoundedCorner firstShape = RoundedCorners.of(10.0F);
               long accent = AppColors.accentColor;
               // Both outlined buttons get weight 1, so they split the row width equally. For
               // example, a 300-wide row gives each 146 once the 8 spacing is taken out.
               Buttons.outlinedButton(firstAction, firstWeight, false, firstShape, null, AppUtils.createFloatColor(1.0F, accent), null, Buttons.firstButtonContent, composer, 805306368, 436);
               if (!(1.0F > 0.0)) {
                  Checks.require("invalid weight; must be greater than zero");
               }
               Buttons.outlinedButton(secondAction, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, RoundedCorners.of(10.0F), null, AppUtils.createFloatColor(1.0F, accent), null, Buttons.secondButtonContent, composer, 805306368, 436);
               Layouts.endNodeWithSpacer(composer, true, companion, 10.0F, composer);
               // The second row reuses the factory and node setters fetched for the first row, so
               // it follows the same emission order.
               Modifier actionsModifier = ModifierFactory.fillFraction(companion, 1.0F);
               RowPolicy actionsPolicy = ParamSet.rowPolicy(SharedUi.arrangeButtons, top, composer, 6);
               int actionsKeyHash = Long.hashCode(composer.compositionKey);
               LocalMap actionsLocals = composer.localMap();
               Modifier actionsMaterialized = BuildersKt.materialize(composer, actionsModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }
               Updater.set(actionsPolicy, setMeasurePolicy, composer);
               Updater.set(actionsLocals, setLocals, composer);
               // Sets the key hash and runs the init block in one helper, in the same position the
               // first row used two separate calls.
               Layouts.setKeyAndInit(actionsKeyHash, composer, setKeyHash, composer, initBlock);
               Updater.set(actionsMaterialized, setModifier, composer);
               Buttons.textButton(extraAction, null, false, null, null, null, Buttons.thirdButtonContent, composer, 805306368, 510);
               Spacers.spacer(composer, ModifierFactory.width(companion, 8.0F));
               // The confirm block is rebuilt when onAdd changes and wraps onAdd together with the
               // config text state.
               boolean addChanged = composer.changed(onAdd);
               Object onConfirm = composer.rememberedValue();
               if (addChanged || onConfirm == empty) {
                  onConfirm = new StateBlock(onAdd, configText, 4);
                  composer.updateRememberedValue(onConfirm);
               }
               ValueSupplier confirm = (ValueSupplier) onConfirm;
               // Confirm stays disabled while the text is blank. An empty string or one made only
               // of spaces both disable it.
               boolean enabled = !StringUtils.isBlank((String) configText.getValue());
               RoundedCorner confirmShape = RoundedCorners.of(10.0F);
               ButtonColorSet confirmColors = ButtonStyles.buttonColors(AppColors.buttonColor, Providers.color(4278457630L), 0L, 0L, composer, 12);
               Content confirmContent = Buttons.confirmButtonContent;
               // The final endGroup(true) closes the second row node.
               Buttons.filledButton(confirm, null, enabled, confirmShape, confirmColors, null, null, null, confirmContent, composer, 805306368, 482);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3:
            // Kind 3 was the menu's item content (ParcelWriter.effect with a factory, FunctionMapper 20, and
            // an update, StepAction kind 6, under CoroutineOptions.DEFAULT); only
            // ScreenContent variant 5 built it, which nothing of the app constructs. It needs
            // CoroutineOptions and FunctionMapper 20, which the first commit does not hold.
            throw new UnsupportedOperationException("ServerConfigComposable kind 3");
         case 4: {
            // Kinds 4, 5 and 6 share one flow for their server editors. They render the header,
            // fields and footer from the form, then an action area that receives the cached save
            // block. Only the activity type and the save block class differ between them.
            ServerShadowsocksActivity activity = (ServerShadowsocksActivity) this.first;
            ServerFormState form = (ServerFormState) this.second;
            List list = (List) this.third;
            ServerViewState viewState = (ServerViewState) this.fourth;
            CoroutineScope uiScope = (CoroutineScope) this.fifth;
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               activity.renderHeader(form, composer, 64);
               activity.renderFields(form, list, composer, 512);
               activity.renderFooter(form, viewState, composer, 512);
               // The save block is rebuilt when either the form or the activity is a different
               // instance, since it captures both.
               boolean changed = composer.changedInstance(form) | composer.changedInstance(activity);
               Object onSave = composer.rememberedValue();
               if (changed || onSave == empty) {
                  onSave = new ShadowsocksSaveBlock(form, activity);
                  composer.updateRememberedValue(onSave);
               }
               // The action area also gets the view state and the coroutine scope held in fifth,
               // along with the save callback.
               activity.renderAction(form, viewState, uiScope, (ValueSupplier) onSave, composer, 32768);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            // Same flow as kind 4, but with a VlessSaveBlock around the form and activity.
            ServerVlessActivity activity = (ServerVlessActivity) this.first;
            ServerFormState form = (ServerFormState) this.second;
            List list = (List) this.third;
            ServerViewState viewState = (ServerViewState) this.fourth;
            CoroutineScope uiScope = (CoroutineScope) this.fifth;
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               activity.renderHeader(form, composer, 64);
               activity.renderFields(form, list, composer, 512);
               activity.renderFooter(form, viewState, composer, 512);
               boolean changed = composer.changedInstance(form) | composer.changedInstance(activity);
               Object onSave = composer.rememberedValue();
               if (changed || onSave == empty) {
                  onSave = new VlessSaveBlock(form, activity);
                  composer.updateRememberedValue(onSave);
               }
               activity.renderAction(form, viewState, uiScope, (ValueSupplier) onSave, composer, 32768);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            // Same flow as kind 4, but with a VmessSaveBlock around the form and activity.
            ServerVmessActivity activity = (ServerVmessActivity) this.first;
            ServerFormState form = (ServerFormState) this.second;
            List list = (List) this.third;
            ServerViewState viewState = (ServerViewState) this.fourth;
            CoroutineScope uiScope = (CoroutineScope) this.fifth;
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               activity.renderHeader(form, composer, 64);
               activity.renderFields(form, list, composer, 512);
               activity.renderFooter(form, viewState, composer, 512);
               boolean changed = composer.changedInstance(form) | composer.changedInstance(activity);
               Object onSave = composer.rememberedValue();
               if (changed || onSave == empty) {
                  onSave = new VmessSaveBlock(form, activity);
                  composer.updateRememberedValue(onSave);
               }
               activity.renderAction(form, viewState, uiScope, (ValueSupplier) onSave, composer, 32768);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 7:
            // Kind 7 was a top-bar actions row (menu icon, dropdown, trailing icon) whose icon contents
            // (Columns.contentFill/contentFillAlt) and 5-argument menu content (ContentBlock 10) exist
            // nowhere; nothing of the app builds it (its typed constructor has no caller).
            throw new UnsupportedOperationException("ServerConfigComposable kind 7");
         default: {
            // Serves kind 8 and any kind value above 7. It draws a clear button only while the
            // query is non-empty, followed by an action button.
            String query = (String) this.first;
            Producer producer = (Producer) this.second;
            StateSource textState = (StateSource) this.fourth;
            StateSource activeState = (StateSource) this.fifth;
            StateSource resultState = (StateSource) this.third;
            if (composer.shouldSkip(flags & 1, (flags & 0x11) != 16)) {
               // The empty-query branch still opens and closes its own keyed group, so composition
               // stays aligned when the clear button appears or disappears.
               if (query.length() > 0) {
                  composer.startGroup(90275220);
                  Object onClear = composer.rememberedValue();
                  // The clear block is cached once around textState, with no changed check.
                  if (onClear == empty) {
                     onClear = new ClickBlock(textState, 27);
                     composer.updateRememberedValue(onClear);
                  }
                  UiKit.iconButton((ValueSupplier) onClear, null, false, null, null, MenuContents.clearIcon, composer, 1572870, 62);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(90616375);
                  composer.endGroup(false);
               }
               // The action block is rebuilt when the producer changes. It wraps the producer with
               // the active and result states.
               boolean producerChanged = composer.changed(producer);
               Object onAction = composer.rememberedValue();
               if (producerChanged || onAction == empty) {
                  onAction = new QueryBlock(producer, activeState, resultState, 1);
                  composer.updateRememberedValue(onAction);
               }
               UiKit.iconButton((ValueSupplier) onAction, null, false, null, null, MenuContents.actionIcon, composer, 1572864, 62);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
