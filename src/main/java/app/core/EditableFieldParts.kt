package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/*
 * The names EditableTextField's two modes use. Mode 0 is material3's exposed dropdown field: these
 * hand its anchor, gesture, key and semantics steps to Compose's own modifiers and its menu to
 * material3's ExposedDropdownMenuBox. Mode 1 is the policy group editor's bar actions (delete, save).
 */

/** The software keyboard (LocalSoftwareKeyboardController); null where there is none. */
class KeyboardController(@JvmField val controller: SoftwareKeyboardController?) {
    fun hide() {
        controller?.hide()
    }
}

/** What a picked suggestion is also handed to (after the field's value change). */
fun interface SelectionHandler {
    fun select(item: Any?)
}

/** The focus requester of the dropdown box's anchor. */
class FocusHandle(@JvmField val requester: FocusRequester)

object FocusModifiers {
    @JvmStatic
    fun withFocus(modifier: Modifier, handle: FocusHandle): UiModifier = ComposedModifier.of(modifier.focusRequester(handle.requester))
}

/** The theme colours the dropdown field reads: the accent (primary) and the menu's background. */
class ColorPalette(@JvmField val accent: Long, @JvmField val menuBackground: Long)

/** The text selection's handle and background colours (TextSelectionColors). */
class SelectionColors(@JvmField val handle: Long, @JvmField val background: Long)

/** Kind 19: the anchor, once placed, marks the menu state with its anchor type. */
class KeyedStateLambda(val kind: Int, val anchorType: String, val state: MutableState<Any?>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (state.value != anchorType) state.value = anchorType
    }
}

/** Modifier.onGloballyPositioned(callback). */
@Suppress("UNCHECKED_CAST")
class CallbackElement(callback: Function1<*, *>) : Modifier by Modifier.onGloballyPositioned({ (callback as (Any?) -> Any?)(it) })

/** The anchor of the menu: its tap and key toggle the menu (onExpandedChange with the other value). */
data class MenuAnchor(val menuState: MutableState<Any?>, val anchorType: String, val onExpandedChange: Function1<*, *>, val expanded: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun toggle() {
        (onExpandedChange as (Any?) -> Any?)(!expanded)
    }
}

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** Kind 1: a tap on the anchor (seen before the field itself) toggles the menu. */
class AnchorGestureLambda(val kind: Int, val anchorType: String, val anchor: MenuAnchor) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(pass = PointerEventPass.Initial)
            if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) anchor.toggle()
        }
    }
}

/** Enter or the d-pad centre on the anchor toggles the menu. */
class AnchorKeyHandler(val anchorType: String, val anchor: MenuAnchor, val expanded: Boolean, val anchorWidth: MutableState<Any?>) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || (event.key != Key.Enter && event.key != Key.DirectionCenter)) return false
        anchor.toggle()
        return true
    }
}

object SemanticsModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) { (properties as (Any?) -> Any?)(this) }
}

/** The anchor's semantics: a dropdown list, expanded or collapsed, whose click toggles the menu. */
class MenuSemantics(
    val anchorType: String, val expanded: Boolean, val expandedDescription: String, val collapsedDescription: String,
    val toggleDescription: String, val anchor: MenuAnchor, val keyboardController: KeyboardController,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.DropdownList
        receiver.stateDescription = if (expanded) expandedDescription else collapsedDescription
        receiver.onClick(toggleDescription) {
            anchor.toggle()
            true
        }
    }
}

/**
 * Kind 1: the anchor's focus callback (a read-only field hides the keyboard when focused); kind 2:
 * the field's value change, handed on only when the field is editable.
 */
@Suppress("UNCHECKED_CAST")
class ToggleLambda(val kind: Int, val target: Any?, val editable: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 1) {
            if ((value as FocusState).isFocused && !editable) (target as KeyboardController).hide()
        } else if (editable) {
            (target as (Any?) -> Any?)(value)
        }
        return Unit
    }
}

/** The field's trailing arrow (ExposedDropdownMenuDefaults.TrailingIcon), up while the menu shows. */
@OptIn(ExperimentalMaterial3Api::class)
class TrailingIconLambda(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value == true)
    }
}

/** Kind 25: flips a Boolean state (the menu's dismiss closes the shown menu). */
class StateFlipLambda(val state: MutableState<Any?>, val kind: Int) : ValueSupplier {
    override fun invoke(): Any? {
        state.value = state.value != true
        return Unit
    }
}

/** The menu's items: a pick hands the item to the field, closes the menu, then tells the handler. */
@Suppress("UNCHECKED_CAST")
class SuggestionMenuContent(val items: List<*>, val onValueChange: Function1<*, *>, val expanded: MutableState<Any?>, val handler: SelectionHandler?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer) {
        for (item in items) {
            DropdownMenuItem(text = { Text(item.toString()) }, onClick = {
                (onValueChange as (Any?) -> Any?)(item.toString())
                expanded.value = false
                handler?.select(item)
            })
        }
    }
}

/** The menu's scroll state, under the node type the field passes it as. */
class MenuScroll(@JvmField val state: ScrollState) : Node() {
    override fun detach() {}
    override fun unregister() {}
    override fun cancel() {}
}

/**
 * material3's ExposedDropdownMenuBoxScope as mode 0 reads it: the anchor's focus, menu and width
 * states, the expanded flag and its change, the descriptions, the keyboard, and its menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownBoxScope(
    val scope: ExposedDropdownMenuBoxScope,
    @JvmField val expanded: Boolean,
    @JvmField val onExpandedChange: Function1<*, *>,
    @JvmField val keyboardController: KeyboardController,
    @JvmField val focusHandle: FocusHandle,
    @JvmField val menuState: MutableValue,
    @JvmField val anchorWidth: MutableValue,
) {
    @JvmField val expandedDescription = "Expanded"
    @JvmField val collapsedDescription = "Collapsed"
    @JvmField val toggleDescription = "Toggle dropdown menu"

    /** ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, ...). */
    @Suppress("UNCHECKED_CAST")
    fun dropdownMenu(
        expanded: Boolean, onDismiss: ValueSupplier, modifier: Modifier, scroll: Node, matchTextFieldWidth: Boolean, shape: Any?,
        containerColor: Long, tonalElevation: Float, content: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        with(scope) {
            ExposedDropdownMenu(expanded, { onDismiss.invoke() }, modifier, (scroll as MenuScroll).state, matchTextFieldWidth,
                containerColor = Color(containerColor.toULong())) {
                (content as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
            }
        }
    }
}

/** The policy group editor's bar actions (EditableTextField mode 1): its icon buttons. */
object ActionButtons {
    @JvmStatic
    fun actionButton(onClick: ValueSupplier, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                     content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        PaddingModifiers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}

/** Kind 5: sets the state true (the bar's delete opens its confirm). */
class StateResetLambda(val state: MutableState<Any?>, val kind: Int) : ValueSupplier {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}

/**
 * The policy group's save (EditableTextField mode 1): hands the remarks, the filter, the group
 * type's and the subscription's index in their lists, outbound testing and the fallback tag to
 * onSave (ProfileEditorAction's group save).
 */
class ListSaveAction(
    val types: List<*>, val subscriptions: List<*>, val onSave: EntryHandler, val type: MutableState<Any?>, val subscription: MutableState<Any?>,
    val remarks: MutableState<Any?>, val filter: MutableState<Any?>, val testOutbounds: MutableState<Any?>, val fallback: MutableState<Any?>,
) : ValueSupplier {
    override fun invoke(): Any? = onSave.invoke(remarks.value, filter.value, types.indexOf(type.value).coerceAtLeast(0),
        subscriptions.indexOf(subscription.value).coerceAtLeast(0), testOutbounds.value, fallback.value)
}

/** The editors' dropdown fields: material3's ExposedDropdownMenuBox around EditableTextField mode 0. */
object EditableFields {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, scroll: Node): UiModifier = ComposedModifier.of(modifier.verticalScroll((scroll as MenuScroll).state))

    @JvmStatic
    fun onFocusChanged(modifier: Modifier, callback: Function1<*, *>): UiModifier =
        @Suppress("UNCHECKED_CAST") ComposedModifier.of(modifier.onFocusChanged { (callback as (Any?) -> Any?)(it) })

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withKeys(modifier: Modifier, handler: Function1<*, *>): Modifier = modifier.onPreviewKeyEvent { (handler as (Any?) -> Any?)(it) == true }

    /** OutlinedTextField with the dropdown field's slots and colours (ServerScreen.textField). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier, enabled: Boolean, readOnly: Boolean, label: Function2<*, *, *>?,
        placeholder: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, colors: FieldColors,
        composer: androidx.compose.runtime.Composer,
    ) = composeIn(composer) {
        fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? =
            content?.let { { (it as (Any?, Any?) -> Any?)(currentComposer, 0) } }
        androidx.compose.material3.OutlinedTextField(value, { (onValueChange as (Any?) -> Any?)(it) }, modifier, enabled, readOnly,
            label = slot(label), placeholder = slot(placeholder), trailingIcon = slot(trailingIcon), supportingText = slot(supportingText),
            singleLine = true, colors = colors.colors)
    }

    /** A read-only field whose value is picked from the options; its label is the given text. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Dropdown(label: String, state: MutableState<String>, options: List<*>) {
        val expanded = remember { MutableValue(false) }
        val onExpandedChange: (Boolean) -> Unit = { expanded.value = it }
        val keyboard = KeyboardController(LocalSoftwareKeyboardController.current)
        val focus = remember { FocusHandle(FocusRequester()) }
        val menuState = remember { MutableValue(null) }
        val width = remember { MutableValue(0) }
        val scroll = MenuScroll(rememberScrollState())
        ExposedDropdownMenuBox(expanded.value == true, onExpandedChange) {
            val scope = DropdownBoxScope(this, expanded.value == true, onExpandedChange, keyboard, focus, menuState, width)
            EditableTextField(false, null, keyboard, state.value, { value: Any? -> state.value = value.toString() }, expanded, scroll,
                label, null, options, null).invoke(scope, Composer.of(currentComposer), 0)
        }
    }

    /** The theme's colours as [ColorPalette] (ThemeLocals.COLOR_SCHEME). */
    internal val palette: @Composable () -> ColorPalette = {
        ColorPalette(MaterialTheme.colorScheme.primary.value.toLong(), MaterialTheme.colorScheme.surfaceContainer.value.toLong())
    }
}
