package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The pressed link button's layer: scaled by [scale] and tilted by [tilt] degrees. */
class OffsetAnimated(@JvmField val scale: State<Float>, @JvmField val tilt: State<Float>, @JvmField val kind: Int) : hp1 {
    override fun j(layer: Any?): Any? {
        layer as GraphicsLayerScope
        layer.scaleX = scale.value
        layer.scaleY = scale.value
        layer.rotationX = tilt.value
        return Unit
    }
}
