@file:JvmName("Surfaces")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A card: Compose's [Surface] holding a padded column. The card's colour, its content colour (0:
 * the one that goes with the colour) and elevations, and the column's inner padding in dp. The
 * content is the screens' composable lambda of (column scope, as a [KeyFactory], composer, flags).
 */
@Composable
fun surface(
    modifier: Modifier? = null,
    cornerRadius: Float = 0f,
    color: Long,
    contentColor: Long = 0L,
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    padding: Int,
    shape: Shape? = null,
    border: BorderStroke? = null,
    content: Function3<ColumnScope, Composer, Int, Any?>,
) {
    val background = Color(color.toULong())
    Surface(
        modifier ?: Modifier,
        shape ?: if (cornerRadius > 0f) Spacings.of(cornerRadius) else RectangleShape,
        background,
        if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
        tonalElevation.dp,
        shadowElevation.dp,
        border,
    ) {
        Column(Modifier.padding(padding.dp)) { content(KeyFactory.of(this), app.core.Composer.of(currentComposer), 0) }
    }
}

/**
 * A plain surface: Compose's [Surface] with its shape, colour (content colour 0: the one that goes
 * with it), tonal elevation in dp and border; the content is a composable lambda of (composer, flags).
 */
@Composable
fun surface(
    modifier: Modifier? = null,
    shape: Shape,
    color: Long,
    contentColor: Long = 0L,
    tonalElevation: Float = 0f,
    border: BorderStroke?,
    content: Function2<Composer, Int, Any?>,
) {
    val background = Color(color.toULong())
    Surface(
        modifier ?: Modifier,
        shape,
        background,
        if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
        tonalElevation.dp,
        0.dp,
        border,
    ) { content(app.core.Composer.of(currentComposer), 0) }
}

/**
 * The plain [surface] as the quota card and the scan panels call it: a non-null modifier's chain, its shape, colour,
 * content colour (0: the one that goes with the colour), tonal elevation and border, and content
 * of (composer, flags); the flags and default mask the call passes are its own.
 */
@Suppress("UNCHECKED_CAST")
fun drawBackground(
    modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?,
    content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = (@Composable { surface(modifier, shape, color, contentColor, tonalElevation, border, content) } as (Composer, Int) -> Unit)(composer, 0)

/** [drawBackground] with the licence card's border ([BorderStrokeSpec]). */
fun drawBackground(
    modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: BorderSpec?,
    content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = drawBackground(modifier, shape, color, contentColor, tonalElevation, (border as BorderStrokeSpec?)?.stroke, content, composer, changed, defaults)

/**
 * A clickable surface (material3's Surface with onClick): its shape, colour (content colour 0: the
 * one that goes with it), elevations and border; the content is a composable lambda of (composer, flags).
 */
@Suppress("UNCHECKED_CAST")
fun drawClickableBackground(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, border: BorderSpec?, interactionSource: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int,
    defaults: Int,
) = (@Composable {
    val background = Color(color.toULong())
    Surface(
        { onClick.invoke() }, modifier ?: Modifier, defaults and 4 != 0 || enabled, shape, background,
        if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp,
        (border as BorderStrokeSpec?)?.stroke,
    ) { content(app.core.Composer.of(currentComposer), 0) }
} as (Composer, Int) -> Unit)(composer, 0)
