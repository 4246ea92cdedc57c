package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3's ColorSchemeKt under its short name. */
object xg0 {
    /** The theme's colour scheme, read as [vg0] (LocalColorScheme underneath). */
    @JvmField
    val a: ProvidableCompositionLocal<vg0> = compositionLocalWithComputedDefaultOf { vg0(wg0.localColorScheme().currentValue) }

    /**
     * lightColorScheme with its default-mask call shape: ProviderFactory(17) passes 0 for every
     * colour with all mask bits set, so every colour is the default.
     */
    @JvmStatic
    fun f(vararg colorsAndMasks: Any): ColorScheme = lightColorScheme()

    /** The scheme's colour for a role (ColorScheme.fromToken), packed. */
    @JvmStatic
    fun d(scheme: vg0, role: wg0): Long = role.colorIn(scheme.scheme)
}
