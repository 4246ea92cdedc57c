package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R

/** The pieces the notice bodies share. */
object NoticeBlocks {
    /**
     * A parsed notice's sections, each a ChangelogEntry with its zero-based index, then its support
     * links as a FeatureList under the official-support title when it has any.
     */
    @Composable
    fun sections(announcement: ParsedAnnouncement, colors: NoticeColors) {
        val composer = Composer.of(currentComposer)
        announcement.sections.forEachIndexed { index, section ->
            UpdateNoticeKt.ChangelogEntry(section as AnnouncementSection, colors, index, composer, 0)
        }
        if (announcement.actions.isNotEmpty()) {
            UpdateNoticeKt.FeatureList(announcement.actions, stringResource(R.string.novapulse_notice_official_support_title), composer, 0)
        }
    }
}
