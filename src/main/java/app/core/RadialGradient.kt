package app.core

/** Brush.radialGradient(colors, center, radius) under the point cloud's name: a [RadialBrush] with both given. */
class RadialGradient(colors: List<*>, center: Long, radius: Float) : RadialBrush(colors, center, radius)
