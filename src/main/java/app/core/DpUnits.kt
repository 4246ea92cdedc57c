package app.core

/** Rounded corner shapes in dp ([Shapes.rounded]) as the scan panels build them. */
object DpUnits {
    @JvmStatic
    fun dp(radius: Float): RoundedShape = Shapes.rounded(radius)
}
