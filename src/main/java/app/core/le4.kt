package app.core

import androidx.compose.ui.graphics.Shape

/** Compose's Shape under the type name the screens declare a shape parameter by ([WrappedShape], [ScreenRoundedShape] are ones). */
interface le4 : Shape
