package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Runs [onTap] when the element is tapped (the handwriting field's start). */
class FlagPressModifier(onTap: Function0<*>) : rv2, Modifier by Modifier.pointerInput(onTap, { detectTapGestures { onTap.invoke() } })
