package app.core

import androidx.compose.ui.text.font.FontFamily

/** A font family as the scan header picks it (FontFamilies.SANS or SYSTEM); Text.render uses [family]. */
open class FontSpec(@JvmField val family: FontFamily)

/** FontFamily.SansSerif. */
class SansFont : FontSpec(FontFamily.SansSerif)

/** FontFamily.Default, the system font. */
class SystemFont : FontSpec(FontFamily.Default)
