/*
 * Adapts a composable notice card to a plain Function2, so that code holding only an untyped
 * composer can draw it: invoke casts the composer and runs Card. Card stacks three layers in a
 * Box: a gradient body clipped to the shape, a full-size sheen overlay, and a padded column. The
 * column holds the header row, the optional version row, the optional caption and then the
 * caller's content.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The notice card's frame and header: the card fades in with [entrance], scales with
 * [entranceScale] and tilts by [tiltX]/[tiltY] degrees; a light sheen sweeps across at [sheen] (a
 * fraction of the width). Inside: the beacon badge beside the badge text and title, the version row
 * (current to latest, with the ABI) when both versions are known, the note as a caption, then the
 * card's own content.
 */
class NoticeCardBody(
    @JvmField val density: Float, @JvmField val entrance: Float, @JvmField val entranceScale: Float, @JvmField val tiltX: Float,
    @JvmField val tiltY: Float, @JvmField val shape: Any?, @JvmField val colors: NoticeColors, @JvmField val beaconAlpha: Float,
    @JvmField val sheen: Float, @JvmField val currentVersion: String?, @JvmField val latestVersion: String?,
    @JvmField val note: String?, @JvmField val content: Content?, @JvmField val kind: NoticeKind, @JvmField val orbitAngle: Float,
    @JvmField val title: String?, @JvmField val badge: String?, @JvmField val abi: String?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The changed argument received here is not forwarded; the lambda always runs with 0. The
     * composer must be a Compose Composer or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Card() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }

    @Composable
    private fun Card() {
        // A shape field that is not a Compose Shape, null included, falls back to 26 dp rounded
        // corners, and that one shape is used for both the clip and the border.
        val cardShape = shape as? Shape ?: RoundedCornerShape(26.dp)
        Box(
            Modifier.fillMaxWidth()
                .graphicsLayer {
                    // graphicsLayer comes first in the chain, so the fade, scale and tilt also
                    // apply to the clipped gradient and border drawn after it.
                    alpha = entrance
                    scaleX = entranceScale
                    scaleY = entranceScale
                    rotationX = tiltX
                    rotationY = tiltY
                    // Camera distance grows with density, for example 33 at density 2.75, so the
                    // tilt's perspective depth tracks the screen's pixel density.
                    cameraDistance = 12f * density
                }
                .clip(cardShape)
                .background(Brush.verticalGradient(listOf(color(colors.background), color(colors.backgroundDeep))))
                .border(1.dp, color(colors.borderStrong), cardShape)
        ) {
            // The glint is white at 7% opacity; it is the only non-transparent stop in the sheen
            // gradient.
            val glint = Color.White.copy(alpha = 0.07f)
            // The stops are clamped into 0..1. Sheen 0.5 gives stops at 0, 0.35, 0.5, 0.65 and 1,
            // while sheen 0.1 gives 0, 0, 0.1, 0.25 and 1. Values far outside the range push every
            // inner stop onto an edge.
            Box(
                Modifier.matchParentSize().background(
                    Brush.horizontalGradient(
                        0f to Color.Transparent, (sheen - 0.15f).coerceIn(0f, 1f) to Color.Transparent,
                        sheen.coerceIn(0f, 1f) to glint, (sheen + 0.15f).coerceIn(0f, 1f) to Color.Transparent,
                        1f to Color.Transparent,
                    )
                )
            )
            Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The app's Composer wrapper is taken once here and shared by the version row and
                // the caption, both of which take the wrapper rather than the raw composer.
                val app = Composer.of(currentComposer)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UpdateNoticeKt.BeaconBadge(kind, colors, beaconAlpha, orbitAngle, Composer.of(currentComposer), 0)
                    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                        // Badge and title are each left out when null or blank; when both are, the
                        // column beside the beacon draws nothing.
                        if (!badge.isNullOrBlank()) {
                            Text(badge, color = color(colors.primary), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        }
                        if (!title.isNullOrBlank()) {
                            Text(title, color = color(NoticePalette.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
                // The row needs both versions to be non-null, though abi may still be null.
                if (currentVersion != null && latestVersion != null) {
                    // The version row ("current → latest", the ABI as a tag) is ComposableContent's kind 4.
                    ComposableContent(colors, abi, currentVersion, latestVersion).i(app, 0)
                }
                if (!note.isNullOrBlank()) {
                    // The caption is drawn in the notice's secondary colour.
                    UpdateNoticeKt.CaptionText(0, colors.secondary, note, app)
                }
                // Content, when set, is drawn last with changed 0, spaced 12 dp below the rows
                // above it.
                content?.invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Colours are stored as packed Longs; toULong keeps the bits unchanged, so a negative Long
     * maps to the matching high unsigned value that Color expects.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}
