package app.core

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The dialogs' palette as a composition local; by default Material 3's baseline light scheme. */
object PaletteLocals {
    @JvmField
    val LOCAL_PALETTE: ProvidableCompositionLocal<Palette> =
        staticCompositionLocalOf { Palette(lightColorScheme().surfaceContainer.value.toLong()) }
}
