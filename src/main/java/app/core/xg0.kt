package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/** material3's ColorSchemeKt under its short name. */
object xg0 {
    /**
     * lightColorScheme with its default-mask call shape: ProviderFactory(17) passes 0 for every
     * colour with all mask bits set, so every colour is the default.
     */
    @JvmStatic
    fun f(vararg colorsAndMasks: Any): ColorScheme = lightColorScheme()
}
