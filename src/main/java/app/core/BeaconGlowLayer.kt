package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The notice badge's glow layer: it swells slightly with the pulse (0.68 to 1.0 while animating). kind only tells the call sites apart. */
class BeaconGlowLayer(@JvmField val kind: Int, @JvmField val pulse: Float) : ComposeBlock {
    override fun invoke(layer: Any?): Any? {
        layer as GraphicsLayerScope
        val scale = 0.94f + 0.06f * pulse
        layer.scaleX = scale
        layer.scaleY = scale
        return Unit
    }
}
