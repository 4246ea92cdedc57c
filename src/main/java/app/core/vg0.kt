package app.core

import androidx.compose.material3.ColorScheme

/**
 * The theme's colour scheme as the screens read it (xg0.a gives it): a = primary, s =
 * onSurfaceVariant, and d0 the tab bar's default item colours, kept once built.
 */
class vg0(@JvmField val scheme: ColorScheme) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField var d0: lz2? = null
}
