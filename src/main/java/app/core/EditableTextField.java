/*
 * Renders, through a Compose-style composer, one of two things depending on which constructor
 * built the object: a dropdown-anchored text field (mode 0) or its action buttons (mode 1). Both
 * constructors fill the same fields with different types, so invoke casts each field back
 * according to mode. Mode 0 reads the dropdown scope passed as receiver and uses the colors state
 * as the menu's open flag. Mode 1 ignores the receiver and builds reset and save actions from the
 * stored states. Callbacks are cached in composer slots and rebuilt only when their inputs change.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 draws a read-only or editable text field anchored to a suggestion dropdown;
 * mode 1 draws the action buttons that go with it.
 */
public final class EditableTextField implements ComposeFunction3 {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1; invoke
     * treats every value other than 0 as the second branch.
     */
    public final int mode;
    public final boolean editable;
    public final Object title;
    public final Object textStyle;
    public final Object label;
    public final Object onValueChange;
    /**
     * In mode 0 this is the boolean state read as the menu's expanded flag and flipped by the
     * dismiss handler; in mode 1 it is one of the save action's inputs.
     */
    public final MutableValue colors;
    public final Object keyboardOptions;
    public final Object placeholder;
    public final Object supportingText;
    /**
     * Options list, handed to the dropdown's menu content in mode 0 and to the save action in mode
     * 1, where its identity is compared with changedInstance.
     */
    public final List suggestions;
    public final Object trailingAction;

    /**
     * Mode-0 constructor; despite their names, the fields here hold the title, keyboard
     * controller, label, value callback, scroll node, texts and selection handler.
     */
    public EditableTextField(boolean editable, String title, KeyboardController textStyle, String label, Function1 onValueChange, MutableValue colors, Node keyboardOptions, String placeholder, String supportingText, List suggestions, SelectionHandler trailingAction) {
        this.mode = 0;
        this.editable = editable;
        this.title = title;
        this.textStyle = textStyle;
        this.label = label;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.suggestions = suggestions;
        this.trailingAction = trailingAction;
    }

    /**
     * Mode-1 constructor: most fields hold MutableValue states, title holds a List and placeholder
     * an EntryHandler, and invoke casts them back to exactly those types.
     */
    public EditableTextField(boolean editable, List suggestions, MutableValue colors, List title, MutableValue label, EntryHandler placeholder, MutableValue supportingText, MutableValue textStyle, MutableValue onValueChange, MutableValue keyboardOptions, MutableValue trailingAction) {
        this.mode = 1;
        this.editable = editable;
        this.suggestions = suggestions;
        this.colors = colors;
        this.title = title;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Object invoke(Object receiver, Object arg1, Object changedFlags) {
        int dirty;
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                String titleText = (String) this.title;
                KeyboardController keyboardController = (KeyboardController) this.textStyle;
                String labelText = (String) this.label;
                Function1 valueCallback = (Function1) this.onValueChange;
                Node scrollNode = (Node) this.keyboardOptions;
                String placeholderText = (String) this.placeholder;
                String supportingTextValue = (String) this.supportingText;
                SelectionHandler selectionHandler = (SelectionHandler) this.trailingAction;
                DropdownBoxScope scope = (DropdownBoxScope) receiver;
                Composer composer = (Composer) arg1;
                dirty = (Integer) changedFlags;
                // When bits 1–2 carry no verdict on the scope, it is compared now. Bit 3 picks
                // changedInstance over changed, and the result adds 4 when the scope changed or 2
                // when it did not.
                if ((dirty & 6) == 0) {
                    dirty |= ((dirty & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                }
                // The second argument is false only when dirty & 0x13 equals exactly 18, e.g.
                // dirty 18 or 26; when shouldCompose returns false the else branch skips the
                // group.
                if (composer.shouldCompose(dirty & 1, (dirty & 0x13) != 18)) {
                    boolean z = this.editable;
                    boolean z2 = !z;
                    Content titleContent;
                    // Both branches open a group with distinct keys, and the null branch's group
                    // stays empty, so a title appearing or vanishing changes the group structure
                    // rather than its content.
                    if (titleText == null) {
                        composer.startGroup(-485867386);
                        composer.endGroup(false);
                        titleContent = null;
                    } else {
                        composer.startGroup(-485867385);
                        titleContent = ArrayUtils.composableLambda(-279920474, new ProfileTextComposable(titleText, 10), composer);
                        composer.endGroup(false);
                    }
                    // Container colors are transparent; the cursor and selection handles use the
                    // theme accent, and the selection background uses the accent at 40% alpha.
                    long transparent = ColorUtils.TRANSPARENT;
                    LocalKey colorSchemeKey = ThemeLocals.COLOR_SCHEME;
                    long accent = ((ColorPalette) composer.readLocal(colorSchemeKey)).accent;
                    long handleColor = ((ColorPalette) composer.readLocal(colorSchemeKey)).accent;
                    long selectionBackground = ColorUtils.withAlpha(0.4F, ((ColorPalette) composer.readLocal(colorSchemeKey)).accent);
                    FieldColors fieldColors = LauncherManager.buildTheme(0L, 0L, transparent, transparent, accent, new SelectionColors(handleColor, selectionBackground), 0L, 0L, composer, 2147482319);
                    // The same anchor type string goes to the anchor callback lambda, the menu
                    // anchor, the gesture and key handlers and the semantics, so all of them agree
                    // on editable versus read-only anchoring.
                    String anchorType = z ? "PrimaryEditable" : "PrimaryNotEditable";
                    FocusHandle focusHandle = scope.focusHandle;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    UiModifier focusModifier = FocusModifiers.withFocus(emptyModifier, focusHandle);
                    MutableValue menuState = scope.menuState;
                    KeyedStateLambda anchorLambda = new KeyedStateLambda(19, anchorType, menuState);
                    UiModifier anchoredModifier = ComposedModifier.of(focusModifier.then(new CallbackElement(anchorLambda)));
                    boolean expanded = scope.expanded;
                    Function1 onExpandedChange = scope.onExpandedChange;
                    MenuAnchor menuAnchor = new MenuAnchor(menuState, anchorType, onExpandedChange, expanded);
                    MutableValue anchorWidth = scope.anchorWidth;
                    String expandedDescription = scope.expandedDescription;
                    String collapsedDescription = scope.collapsedDescription;
                    String toggleDescription = scope.toggleDescription;
                    KeyboardController scopeKeyboardController = scope.keyboardController;
                    // The modifier chain is the focus handle, then the anchor callback, then
                    // semantics wrapping a pointer-input modifier with a key handler, all
                    // stretched to full width.
                    UiModifier fieldModifier = SizeModifiers.fillMaxWidth(anchoredModifier.then(SemanticsModifiers.semantics(
                            ComposeUtils.withCallback(PointerInputs.pointerInput(emptyModifier, menuAnchor, new AnchorGestureLambda(1, anchorType, menuAnchor)),
                                    new AnchorKeyHandler(anchorType, menuAnchor, expanded, anchorWidth)),
                            false, new MenuSemantics(anchorType, expanded, expandedDescription, collapsedDescription, toggleDescription, menuAnchor, scopeKeyboardController))), 1.0F);
                    // Non-short-circuiting | makes both change checks run on every pass. The focus
                    // callback is rebuilt when editable or the keyboard controller changes, or
                    // when the slot is still empty.
                    boolean keyboardChanged = composer.changedFlag(z) | composer.changed(keyboardController);
                    Object focusCallback = composer.rememberedValue();
                    if (keyboardChanged || focusCallback == EmptySlot.VALUE) {
                        focusCallback = new ToggleLambda(1, keyboardController, z);
                        composer.updateRememberedValue(focusCallback);
                    }
                    UiModifier parentModifier = CoroutineScopes.onFocusChanged(fieldModifier, (Function1) focusCallback);
                    // The value-change wrapper is cached the same way, keyed on editable and the
                    // caller's callback.
                    boolean callbackChanged = composer.changedFlag(z) | composer.changed(valueCallback);
                    Object valueChangeHandler = composer.rememberedValue();
                    if (callbackChanged || valueChangeHandler == EmptySlot.VALUE) {
                        valueChangeHandler = new ToggleLambda(2, valueCallback, z);
                        composer.updateRememberedValue(valueChangeHandler);
                    }
                    Function1 function12 = (Function1) valueChangeHandler;
                    Content placeholderContent = ArrayUtils.composableLambda(-1308268307, new ProfileTextComposable(placeholderText, 6), composer);
                    Content supportingContent = ArrayUtils.composableLambda(1181195694, new ProfileTextComposable(supportingTextValue, 7), composer);
                    MutableValue colorState = colors;
                    // The field gets true followed by !editable, the label text as its value, the
                    // cached wrapper as its change handler, placeholder and supporting content, a
                    // trailing icon bound to the colors state, and the optional title content.
                    ServerScreen.textField(labelText, function12, parentModifier, true, z2, null, placeholderContent, supportingContent,
                            ArrayUtils.composableLambda(1865156400, new TrailingIconLambda(colorState, 3), composer), titleContent, null,
                            null, null, false, 0, 0, null, fieldColors, composer, 819462144, 0, 4189472);
                    // The menu's open flag is read from the colors state on each pass; the dismiss
                    // handler that flips it is cached and replaced only when the state object
                    // changes.
                    boolean booleanValue = (Boolean) colorState.getValue();
                    boolean stateChanged = composer.changed(colorState);
                    Object dismissHandler = composer.rememberedValue();
                    if (stateChanged || dismissHandler == EmptySlot.VALUE) {
                        dismissHandler = new StateFlipLambda(colorState, 25);
                        composer.updateRememberedValue(dismissHandler);
                    }
                    ValueSupplier valueSupplier = (ValueSupplier) dismissHandler;
                    UiModifier menuModifier = HttpClient.verticalScroll(emptyModifier, scrollNode);
                    long menuBackground = ((ColorPalette) composer.readLocal(colorSchemeKey)).menuBackground;
                    List list = this.suggestions;
                    // The last flag word is 6 | ((dirty << 3) & 0x70): with dirty 4 (scope
                    // changed) it is 6 | 32 = 38, and with dirty 2 it is 6 | 16 = 22.
                    scope.dropdownMenu(booleanValue, valueSupplier, menuModifier, scrollNode, false, null, menuBackground, 0.0F,
                            ArrayUtils.composableLambda(-832314167, new SuggestionMenuContent(list, valueCallback, colorState, selectionHandler), composer),
                            composer, 0, 6 | dirty << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Mode 1 reads the fields back as the types the second constructor stored; the
                // receiver is not read.
                List list2 = (List) this.title;
                MutableValue labelState = (MutableValue) this.label;
                EntryHandler entryHandler = (EntryHandler) this.placeholder;
                MutableValue supportingState = (MutableValue) this.supportingText;
                MutableValue textStyleState = (MutableValue) this.textStyle;
                MutableValue valueState = (MutableValue) this.onValueChange;
                MutableValue optionsState = (MutableValue) this.keyboardOptions;
                MutableValue trailingState = (MutableValue) this.trailingAction;
                Composer composer2 = (Composer) arg1;
                dirty = (Integer) changedFlags;
                // Only the 0x11 bits are tested here: the second argument is false when they equal
                // exactly 16, e.g. dirty 16 or 20.
                if (composer2.shouldCompose(dirty & 1, (dirty & 0x11) != 16)) {
                    // Editable forms get a leading reset button; otherwise an empty group with its
                    // own key keeps both branches structurally balanced.
                    if (this.editable) {
                        composer2.startGroup(77327077);
                        // The reset action is built only when the slot is empty, so later passes
                        // keep it even if trailingState becomes a different object.
                        Object resetAction = composer2.rememberedValue();
                        if (resetAction == EmptySlot.VALUE) {
                            resetAction = new StateResetLambda(trailingState, 5);
                            composer2.updateRememberedValue(resetAction);
                        }
                        ActionButtons.actionButton((ValueSupplier) resetAction, null, false, null, null, ComposeUtils.OPTIONAL_ACTION_CONTENT, composer2, 1572870, 62);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(77577898);
                        composer2.endGroup(false);
                    }
                    List suggestionList = this.suggestions;
                    boolean h = composer2.changedInstance(suggestionList);
                    MutableValue colorState = this.colors;
                    // Nine inputs feed the save action, and | rather than || makes every check run
                    // on each pass; a change in any of them rebuilds the action, while
                    // trailingState is not among them.
                    boolean changed = h | composer2.changed(colorState) | composer2.changedInstance(list2) | composer2.changed(labelState)
                            | composer2.changed(entryHandler) | composer2.changed(supportingState) | composer2.changed(textStyleState)
                            | composer2.changed(valueState) | composer2.changed(optionsState);
                    Object saveAction = composer2.rememberedValue();
                    if (changed || saveAction == EmptySlot.VALUE) {
                        ListSaveAction action = new ListSaveAction(suggestionList, list2, entryHandler, colorState, labelState, supportingState, textStyleState, valueState, optionsState);
                        composer2.updateRememberedValue(action);
                        saveAction = action;
                    }
                    // The save button is drawn whether or not the form is editable.
                    ActionButtons.actionButton((ValueSupplier) saveAction, null, false, null, null, ComposeUtils.MAIN_ACTION_CONTENT, composer2, 1572864, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
