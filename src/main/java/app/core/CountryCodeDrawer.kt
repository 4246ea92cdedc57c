package app.core

/** The country label's canvas block: the flag of [code] ([AppUtils.drawCountryFlag]). The kind only tells the callers apart. */
class CountryCodeDrawer(@JvmField val code: String, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        AppUtils.drawCountryFlag(DrawScope.of(scope as androidx.compose.ui.graphics.drawscope.DrawScope), code)
        return Unit
    }
}
