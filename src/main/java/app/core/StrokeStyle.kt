package app.core

/** Compose's Stroke under the scan indicator's name: an [sm4] (width, miter, cap, join, default mask). */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : sm4(width, miter, cap, join, mask)
