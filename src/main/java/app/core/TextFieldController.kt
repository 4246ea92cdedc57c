package app.core

import androidx.compose.ui.text.AnnotatedString

/**
 * A text field as CfScanCoroutine.applyFoundRange selects in it: its current value, where a new
 * value goes, its offset mapper and the last selection it applied.
 */
interface TextFieldController {
    val valueState: ValueState
    val offsetMapper: OffsetMapper?
    var lastSelection: PackedRange?

    fun currentValue(): Value

    /** A text field's value: its text and its selection, packed by [RangeFactory]. */
    class Value(@JvmField val annotated: AnnotatedString, @JvmField val selection: Long)

    /** Takes a text field's new value. */
    fun interface ValueState {
        fun update(value: Value)
    }

    companion object {
        /** The text with the given selection. */
        @JvmStatic
        fun withSelection(annotated: AnnotatedString, selection: Long): Value = Value(annotated, selection)
    }
}
