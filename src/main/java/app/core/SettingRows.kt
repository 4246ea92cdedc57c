/*
 * Two Compose row layouts share one shape: a leading icon, a 16 dp gap, then a title over an
 * optional summary in a weighted column, then a trailing slot. item leaves the trailing slot to
 * the caller and runs onClick on a row tap. switchItem always puts a Switch there and turns a row
 * tap into the opposite checked value, so both a row tap and a switch tap reach onCheckedChange.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The settings rows that the About, backup and update screens list. */
object SettingRows {
    /** Icon, title and optional summary in one tappable row; trailing content goes at the end. */
    @Composable
    @JvmStatic
    fun item(
        icon: Painter,
        title: String,
        onClick: () -> Unit,
        summary: String? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
            // Weight 1f gives the text column all width left after the icon and trailing content,
            // which pushes the trailing content to the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall)
            }
            trailing?.invoke()
        }
    }

    /** Icon, title and optional summary with a switch at the end; tapping the row toggles it. */
    @Composable
    @JvmStatic
    fun switchItem(
        icon: Painter,
        title: String,
        summary: String? = null,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        // Passing enabled to clickable blocks row taps along with the disabled switch; a tap sends
        // the inverse of checked, so an unchecked row reports true.
        Row(
            modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall)
            }
            // The switch keeps its own handler, so tapping it directly also reaches
            // onCheckedChange.
            Switch(checked, onCheckedChange, enabled = enabled)
        }
    }
}
