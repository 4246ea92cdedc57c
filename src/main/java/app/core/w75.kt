package app.core

import androidx.compose.material3.Typography

/** material3's Typography as the screens read it ([y75.a] gives it): j bodyLarge, k bodyMedium, l bodySmall. */
class w75(@JvmField val typography: Typography) {
    @JvmField val j = f05(typography.bodyLarge)
    @JvmField val k = f05(typography.bodyMedium)
    @JvmField val l = f05(typography.bodySmall)
}
