package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The drawn flag's layer: scaled by [scale] and turned by [rotation] degrees (its drift is in the draw block). */
class FlagCodeLayer(@JvmField val scale: Float, @JvmField val rotation: Float) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        layer.scaleX = scale
        layer.scaleY = scale
        layer.rotationZ = rotation
        return Unit
    }
}
