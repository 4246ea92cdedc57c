package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The animated flag image's layer: scaled by [scale], turned by [rotation] degrees, shifted by [shift]. */
class FlagImageLayer(@JvmField val scale: Float, @JvmField val rotation: Float, @JvmField val shift: Float) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val layer = scope as GraphicsLayerScope
        layer.scaleX = scale
        layer.scaleY = scale
        layer.rotationZ = rotation
        layer.translationX = shift
        return Unit
    }
}
