package app.core

import androidx.compose.ui.graphics.drawscope.translate
import kotlin.math.sin

/**
 * The animated flag's canvas block: the flag of [code], shifted sideways by 8 sin(0.7 phase).
 * The kind only tells the callers apart.
 */
class DriftingCodeDrawer(@JvmField val code: String, @JvmField val phase: Float, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val real = scope as androidx.compose.ui.graphics.drawscope.DrawScope
        real.translate(left = sin(0.7f * phase) * 8f) { AppUtils.drawCountryFlag(DrawScope.of(this), code) }
        return Unit
    }
}
