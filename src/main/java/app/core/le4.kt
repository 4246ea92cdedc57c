package app.core

import androidx.compose.ui.graphics.Shape

/** Compose's Shape under the type name the screens declare a shape parameter by ([kw1], [g14] are ones). */
interface le4 : Shape
