package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kotlin.Function

/**
 * The titled notice's card content: the message's sections and support links, then the action
 * button when both an action and its label are given. kind only tells the call sites apart.
 */
class NoticeTitledBody(
    @JvmField val colors: NoticeColors, @JvmField val onAction: Function<*>?, @JvmField val actionLabel: String?,
    @JvmField val title: String?, @JvmField val announcement: ParsedAnnouncement, @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            NoticeBlocks.sections(announcement, colors)
            if (onAction != null && !actionLabel.isNullOrBlank()) {
                UpdateNoticeKt.NoticeActionButton(actionLabel, colors, true, onAction, Composer.of(currentComposer), 0, 0)
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
