package app.core

import androidx.compose.ui.Alignment

/** The alignment of a spaced arrangement's content. Kind 0: start. */
open class AlignmentSpec(val kind: Int) {
    val horizontal: Alignment.Horizontal get() = Alignment.Start
}
