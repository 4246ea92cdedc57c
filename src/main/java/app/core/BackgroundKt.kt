package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The licence card's button contents, ComposableLambda's cases 23 (the activate label) and 24 (the
 * scan-QR label); each casts its receiver to a Modifier and reads nothing of it, so it gets the empty
 * one in place of the button's row scope, and the app's composer.
 */
object BackgroundKt {
    @JvmField
    val primaryButtonContent: ButtonContent = Label(ComposableLambda(23))

    @JvmField
    val secondaryButtonContent: ButtonContent = Label(ComposableLambda(24))

    /** The default shape of a background (RectangleShape), as the IP card draws its rows. */
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    private class Label(val lambda: ComposableLambda) : ButtonContent {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
            lambda.invoke(Modifier, app.core.Composer.of(composer as Composer), 0)
    }
}
