package app.core

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText

/*
 * The names PingRefreshJob reads and copies under. Kind 0 is the configs' delay test (as
 * ActionRunner 17 runs it); kind 1 is foundation's text-field copy (TextFieldSelectionManager.copy,
 * internal there), written here on the public text and clipboard types.
 */

/** The smart flow is active while it is busy. */
val SmartFlowState.isActive: Boolean get() = busy

/**
 * copy under PingRefreshJob's names: the configs, the ids under test, whether the delay test runs
 * and its "done/total" progress text (delayTestProgress, as ActionRunner 17 sets it).
 */
fun UpdateUiState.copy(
    configs: List<Any?>,
    testingIds: Set<String>,
    isTesting: Boolean,
    activationStageKey: String,
): UpdateUiState = UpdateUiState.copy(
    this, null, false, false, false, false, false, false, false, false, false, 0, null, false,
    null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null,
    null, null, 0, false, null, null, false, null, null, null, false, null, configs, null, null, null,
    testingIds, isTesting, activationStageKey, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false,
    0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -115713, 4095
)

typealias StyledText = AnnotatedString
typealias PlatformClipboard = Clipboard

/** How the selection handles show. */
enum class HandleMode { None, Selection, Cursor }

/** A text field's value, clipboard and handle state, as the text-field copy reads and sets them. */
class SelectionManager(
    private var value: TextFieldValue,
    @JvmField var clipboard: Clipboard?,
    private val onChange: (TextFieldValue) -> Unit,
) {
    var handleMode: HandleMode = HandleMode.None
        private set

    fun currentValue(): TextFieldValue = value

    fun onValueChange(newValue: TextFieldValue) {
        value = newValue
        onChange(newValue)
    }

    fun setHandleMode(mode: HandleMode) {
        handleMode = mode
    }

    companion object {
        fun createValue(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)
    }
}

fun isCollapsedRange(range: TextRange): Boolean = range.collapsed
fun rangeMax(range: TextRange): Int = range.max
fun textRange(start: Int, end: Int): TextRange = TextRange(start, end)
fun selectedTextOf(value: TextFieldValue): AnnotatedString = value.getSelectedText()
fun toClipEntry(text: AnnotatedString): ClipEntry = ClipEntry(ClipData.newPlainText("plain text", text.text))
suspend fun Clipboard.setClip(entry: ClipEntry?) = setClipEntry(entry)
