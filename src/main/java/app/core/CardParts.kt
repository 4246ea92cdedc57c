/*
 * Small composables that the settings cards share: a title row with an icon, a row with a label,
 * description and switch, a divider, and an outlined text field. Each is non-restartable, so it
 * emits straight into its caller's composition and redraws whenever the caller does. The wrappers
 * turn the screens' own types (a packed app Color, ThemeColors, TextAppearance) and null or zero
 * arguments into what Material 3 expects.
 */
@file:JvmName("CardParts")

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/** A card's title line: its icon (tinted, or in the content colour) and its title in bold. */
@Composable
@NonRestartableComposable
fun iconTitle(icon: Int, title: String, tint: app.core.Color? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description; a given tint's packed bits are read back as a
        // Compose Color, and with no tint the icon takes the surrounding LocalContentColor.
        Icon(
            painterResource(icon), null, Modifier.size(20.dp),
            if (tint != null) Color(tint.value.toULong()) else LocalContentColor.current,
        )
        Spacer(Modifier.width(8.dp))
        Text(title, fontWeight = FontWeight.SemiBold)
    }
}

/** A settings line with a switch: the label and its description, the switch at the end. */
@Composable
@NonRestartableComposable
fun switchItem(label: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column all the width the switch leaves, so the switch stays at
        // the row's end and a long description wraps instead of pushing it off.
        Column(Modifier.weight(1f)) {
            Text(label)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
        // The switch is controlled: it shows checked as passed and only reports taps, so it flips
        // once the caller stores the new value and recomposes.
        Switch(checked, onCheckedChange)
    }
}

/** Compose's HorizontalDivider; thickness in dp (mask bit 2: the default, 1 dp). */
@Composable
@NonRestartableComposable
@JvmName("divider")
fun divider(modifier: Modifier, thickness: Float = 1f, color: Color) {
    HorizontalDivider(modifier, thickness.dp, color)
}

/**
 * Compose's OutlinedTextField as the per-app card calls it: the arguments it leaves null or 0 keep
 * their defaults; the colours come as [ThemeColors].
 */
@Composable
@NonRestartableComposable
fun textField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextAppearance? = null,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    maxLines: Int = 0,
    minLines: Int = 0,
    shape: Shape,
    colors: ThemeColors,
) {
    // Line limits are derived here: singleLine forces 1; otherwise a positive maxLines is kept and
    // 0 means no limit, so maxLines 0 with minLines 0 becomes Int.MAX_VALUE and 1. A null
    // textStyle falls back to bodyLarge.
    OutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly,
        textStyle = textStyle?.style ?: MaterialTheme.typography.bodyLarge,
        label = label, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
        prefix = prefix, suffix = suffix, supportingText = supportingText, singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        shape = shape, colors = colors.colors,
    )
}

/** The per-app card's package field placeholder. */
@JvmField
val packagePlaceholder: @Composable () -> Unit = { Text(androidx.compose.ui.res.stringResource(R.string.per_app_package_placeholder)) }
