/*
 * Draws the update card's body as a plain Function2 object: the host calls invoke with a composer,
 * and invoke runs the composable Body against it. Every input is a val fixed at construction, so
 * new progress or a changed ready flag reaches the card only through a new instance. The
 * UpdateNoticeKt helpers take the app's Composer wrapper, while the TextButtons are called
 * directly.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvetec.ang.dto.ApkAssetOption
import com.belvetec.ang.dto.CheckUpdateResult
import com.quietstorm.ng.R
import kotlin.Function

/**
 * The update card's content: the release notes' sections and links, the download bar while
 * downloading, the status message, then the actions: install once the APK is ready, else download
 * the chosen asset (and the universal one as an alternative); the Telegram fallback; and "later",
 * which is left out for a mandatory update. Downloads are not offered while one runs.
 */
class UpdateDetailsBody(
    @JvmField val progressPercent: Int?, @JvmField val colors: NoticeColors, @JvmField val statusMessage: String?,
    @JvmField val isReady: Boolean, @JvmField val onPrimaryAction: Function<*>?, @JvmField val option: ApkAssetOption?,
    @JvmField val onDownloadAsset: ComposeBlock, @JvmField val universalOption: ApkAssetOption?, @JvmField val mandatoryUpdate: Boolean,
    @JvmField val result: CheckUpdateResult, @JvmField val context: Context, @JvmField val announcement: ParsedAnnouncement,
    @JvmField val onSecondaryAction: Function<*>?, @JvmField val isDownloading: Boolean, @JvmField val onDismiss: Function<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be a Compose Composer or the cast throws. The changed argument is
     * ignored, and the lambda is always called with 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Body() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        // Spaces every child 10 dp apart across the full width.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            NoticeBlocks.sections(announcement, colors)
            // Wraps the current composer once, for all the UpdateNoticeKt calls below.
            val app = Composer.of(currentComposer)
            if (isDownloading) {
                // A null percent is drawn as 0, so the bar appears as soon as a download starts.
                UpdateNoticeKt.DownloadProgress(progressPercent ?: 0, colors, app, 0)
            }
            // A null or blank message draws no caption at all.
            if (!statusMessage.isNullOrBlank()) {
                UpdateNoticeKt.CaptionText(0, colors.primary, statusMessage, app)
            }
            // A ready APK shows only the install button, and both download buttons are left out.
            if (isReady) {
                // When ready but no primary action is given, this branch draws nothing.
                if (onPrimaryAction != null) {
                    UpdateNoticeKt.NoticeActionButton(stringResource(R.string.novapulse_update_install_btn), colors, true, onPrimaryAction, app, 0, 0)
                }
            } else {
                if (option != null) {
                    // Captures the non-null option so the click always downloads that asset.
                    val download: () -> Unit = { onDownloadAsset.invoke(option) }
                    // Disabled while a download runs, so a second download can't start from here.
                    UpdateNoticeKt.NoticeActionButton(
                        stringResource(R.string.novapulse_update_download_fmt, label(option)), colors, !isDownloading, download, app, 0, 0
                    )
                }
                // The universal asset is shown as a lighter text button under the main one and is
                // also disabled during a download.
                if (universalOption != null) {
                    TextButton({ onDownloadAsset.invoke(universalOption) }, Modifier.fillMaxWidth(), enabled = !isDownloading) {
                        Text(stringResource(R.string.novapulse_update_download_fmt, label(universalOption)), color = color(colors.primary), fontSize = 12.5.sp)
                    }
                }
            }
            // The callback is cast to Function0 on click, so it must take no arguments.
            if (onSecondaryAction != null) {
                TextButton({ (onSecondaryAction as Function0<*>).invoke() }, Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.novapulse_update_telegram_fallback_btn), color = color(NoticePalette.textPrimary), fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
                }
            }
            // For a mandatory update there is never a "later" button, even when onDismiss is set.
            if (!mandatoryUpdate && onDismiss != null) {
                TextButton({ (onDismiss as Function0<*>).invoke() }, Modifier.fillMaxWidth()) {
                    // Drawn at 70% opacity so it reads as the weakest action.
                    Text(stringResource(R.string.novapulse_update_later_btn), color = color(NoticePalette.textPrimary).copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }

    /** The asset's file name, with its size in MB when known ("app-arm64.apk (5.0 MB)"). */
    private fun label(asset: ApkAssetOption): String {
        // An empty size string means the size is unknown.
        val size = UpdateNoticeKt.formatMegabytes(asset.sizeBytes)
        // For example, "app.apk" with "5.0 MB" gives "app.apk (5.0 MB)", and with "" it gives just
        // "app.apk".
        return if (size.isEmpty()) asset.fileName else "${asset.fileName} ($size)"
    }

    /**
     * Reinterprets the packed Long's bits as Color's ULong value and does not convert them as a
     * number.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}
