package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3's Button and OutlinedButton under the screens' name. Colours come as [ButtonColorSet];
 * a null shape, padding or border is the default, and mask bit 4 leaves the button enabled.
 */
object Buttons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filledButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColorSet?, elevation: Any?,
        border: BorderStroke?, padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        (@Composable {
            Button(
                { onClick.invoke() }, modifier ?: Modifier, mask and 4 != 0 || enabled, shape ?: ButtonDefaults.shape,
                colors?.colors ?: ButtonDefaults.buttonColors(), border = border,
                contentPadding = padding ?: ButtonDefaults.ContentPadding, content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [filledButton] under the plan card's name. */
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColorSet?, elevation: Any?,
        border: BorderStroke?, padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) = filledButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColorSet?, border: Any?,
        padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        (@Composable {
            OutlinedButton(
                { onClick.invoke() }, modifier ?: Modifier, mask and 4 != 0 || enabled, shape ?: ButtonDefaults.outlinedShape,
                colors?.colors ?: ButtonDefaults.outlinedButtonColors(), border = (border as? StrokeSpec)?.stroke ?: (border as? BorderStrokeSpec)?.stroke ?: border as BorderStroke? ?: ButtonDefaults.outlinedButtonBorder(mask and 4 != 0 || enabled),
                contentPadding = padding ?: ButtonDefaults.ContentPadding, content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColorSet?,
        padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int
    ) {
        (@Composable {
            TextButton(
                { onClick.invoke() }, modifier ?: Modifier, mask and 4 != 0 || enabled, shape ?: ButtonDefaults.textShape,
                colors?.colors ?: ButtonDefaults.textButtonColors(),
                contentPadding = padding ?: ButtonDefaults.TextButtonContentPadding, content = content as @Composable RowScope.() -> Unit
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The add-config card's buttons' labels, ComposableLambda's cases: paste (15), scan a QR code (16), cancel (10) and save (11). */
    @JvmField
    val firstButtonContent: Content = Content(-1240121, label(ComposableLambda(15)), false)

    @JvmField
    val secondButtonContent: Content = Content(-1240122, label(ComposableLambda(16)), false)

    @JvmField
    val thirdButtonContent: Content = Content(-1240123, label(ComposableLambda(10)), false)

    @JvmField
    val confirmButtonContent: Content = Content(-1240124, label(ComposableLambda(11)), false)

    /**
     * A button's row content as a plain Function3 (a composable lambda would pass Kotlin's arity check
     * as a Function2): the label lambda, which casts its receiver to a Modifier and reads nothing of
     * it, gets the empty one in place of the button's row scope, and the app's composer.
     */
    private fun label(lambda: ComposableLambda): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            lambda.invoke(Modifier, app.core.Composer.of(composer), 0)
        }
    }
}
