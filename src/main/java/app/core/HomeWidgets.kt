/*
 * Wraps the home screen's Compose widgets and modifiers for callers that pass a Composer directly.
 * Each widget function builds a @Composable lambda, casts it to (Composer, Int) -> Unit and calls
 * it at once with the caller's composer and 0 as its changed flags, so the content is emitted into
 * the caller's composition. The modifier helpers apply a Compose modifier and pass the result
 * through ComposedModifier.of. Colors arrive as Long and are turned into Color through toULong, as
 * Compose's packed color value.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.quietstorm.ng.R

/**
 * The home's small pieces that the code names but no file holds, each behind its short name:
 * the log-filter chip (iz2.d), the range-provider chip (ak5.c), combinedClickable (iz2.q),
 * consumeWindowInsets (kg0.q), the add-config drawer header (l62.b) and the gate's auto-optimize
 * consent prompt (l62.m).
 */
object HomeWidgets {
    /**
     * The label becomes the chip's text; onClick's return value is dropped, because FilterChip
     * expects a () -> Unit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filterChip(label: String, selected: Boolean, onClick: Function0<*>, modifier: Modifier, composer: Composer) {
        (@Composable {
            FilterChip(selected, { onClick.invoke() }, { Text(label) }, modifier)
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The name takes the tint color only while selected; otherwise Color.Unspecified leaves the
     * chip's default text color in place.
     */
    @JvmStatic
    fun providerChip(name: String, logo: Int, selected: Boolean, tint: Long, onClick: Function0<*>, modifier: Modifier, composer: Composer) {
        (@Composable {
            // logo is a drawable resource id, drawn as an 18 dp leading icon with no content
            // description.
            FilterChip(
                selected, { onClick.invoke() }, { Text(name, color = if (selected) Color(tint.toULong()) else Color.Unspecified) }, modifier,
                leadingIcon = { Image(painterResource(logo), null, Modifier.size(18.dp)) }
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The indication is null, so taps draw no ripple; press interactions still go to source.
     */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    fun combinedClick(modifier: Modifier, source: MutableInteractionSource, onClick: Function0<*>, onLongClick: Function0<*>): rv2 =
        ComposedModifier.of(modifier.combinedClickable(source, null, onLongClick = { onLongClick.invoke() }, onClick = { onClick.invoke() }))

    /**
     * Marks the insets covered by padding as consumed for this modifier's content.
     */
    @JvmStatic
    fun consumeInsets(modifier: Modifier, padding: PaddingValues): rv2 = ComposedModifier.of(modifier.consumeWindowInsets(padding))

    /** The add-config drawer's header: the app's logo and name. */
    @JvmField
    val drawerHeader: Function2<Any?, Any?, Any?> = object : Function2<Any?, Any?, Any?> {
        // The caller must pass a Composer as the first argument, or the cast throws
        // ClassCastException; the changed argument is ignored and 0 is passed instead.
        override fun invoke(composer: Any?, changed: Any?): Any? {
            (@Composable {
                // The logo and name sit at the bottom-start corner of a full-width box with 16 dp
                // padding.
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.BottomStart) {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.np_app_logo), null, Modifier.size(48.dp))
                        Text(stringResource(R.string.app_name), fontWeight = FontWeight.Bold)
                    }
                }
            } as (Composer, Int) -> Unit)(composer as Composer, 0)
            // Returns Unit so the object still satisfies its Function2<Any?, Any?, Any?> type.
            return Unit
        }
    }

    /** The auto-optimize consent prompt: turn the two-hourly optimize on or leave it off. */
    @JvmStatic
    fun consentPrompt(busy: Boolean, onAccept: Function0<*>, onDecline: Function0<*>, composer: Composer) {
        (@Composable {
            // Dismissing the dialog counts as declining. While busy, both buttons are disabled,
            // but onDismissRequest still calls onDecline.
            AlertDialog(
                onDismissRequest = { onDecline.invoke() },
                confirmButton = { TextButton({ onAccept.invoke() }, enabled = !busy) { Text(stringResource(android.R.string.ok)) } },
                dismissButton = { TextButton({ onDecline.invoke() }, enabled = !busy) { Text(stringResource(android.R.string.cancel)) } },
                text = { Column { Text(stringResource(R.string.optimize_consent_text)) } }
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** BorderStroke(width.dp, color) (about's Borders.stroke is the same). */
    @JvmStatic
    fun border(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))

    /** Modifier.border(width.dp, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): rv2 =
        ComposedModifier.of(modifier.border(width.dp, Color(color.toULong()), shape))
}
