/*
 * Wraps the notice dialog's composable content in a plain Function2: invoke casts the composer and
 * runs the lambda with changed 0. The layout direction is provided around the whole column, so the
 * title, the shared sections and both buttons all lay out in that direction. onAction is handed to
 * NoticeActionButton as it is, while onDismiss must be a Function0, because the text button casts
 * it before calling it.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Function

/**
 * The notice dialog's content, laid out in [direction]: the title, the parsed message's sections
 * (ChangelogEntry) and support links (FeatureList), the primary action button and a text button for
 * the secondary action, which dismisses.
 */
class NoticeDialogBody(
    @JvmField val colors: NoticeColors, @JvmField val title: String, @JvmField val direction: LayoutDirection,
    @JvmField val primaryLabel: String, @JvmField val onAction: Function<*>, @JvmField val onDismiss: Function<*>,
    @JvmField val announcement: ParsedAnnouncement, @JvmField val secondaryLabel: String,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            CompositionLocalProvider(LocalLayoutDirection provides direction) {
                val shape = RoundedCornerShape(22.dp)
                // The background and border are applied before the padding, so they cover the full
                // column; verticalScroll comes after the 18 dp padding, so the content scrolls
                // inside that inset.
                Column(
                    Modifier.fillMaxWidth().background(Color(colors.backgroundDeep.toULong()), shape)
                        .border(1.dp, Color(colors.borderStrong.toULong()), shape).padding(18.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(title, color = Color(NoticePalette.textPrimary.toULong()), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    // The sections and support links come from NoticeBlocks, which reads the
                    // current composer for itself.
                    NoticeBlocks.sections(announcement, colors)
                    UpdateNoticeKt.NoticeActionButton(primaryLabel, colors, true, onAction, Composer.of(currentComposer), 0, 0)
                    // onDismiss is cast to Function0 only when the button is pressed, so a
                    // mismatched type fails on click rather than during composition.
                    TextButton({ (onDismiss as Function0<*>).invoke() }, Modifier.fillMaxWidth()) {
                        Text(secondaryLabel, color = Color(colors.primary.toULong()))
                    }
                }
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        // Unit is returned to fill Function2's result, since the drawing has already happened
        // through the composer.
        return Unit
    }
}
