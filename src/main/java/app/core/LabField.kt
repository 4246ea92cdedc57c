package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The server editors' form widgets: a labelled single-line text field, a field whose value is picked
 * from a list, and a labelled checkbox. The arguments after the callback keep their defaults when
 * the caller's default mask says so.
 */
@Suppress("UNCHECKED_CAST")
object LabField {
    /** Modifier.background(brush). */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    /** A single-line text field showing value under label; typing calls onValueChange with the text. */
    @JvmStatic
    @Composable
    fun textField(
        label: String,
        value: String?,
        onValueChange: Function1<*, *>,
        modifier: Modifier? = null,
        readOnly: Boolean = false,
        keyboardType: Int = 0,
        placeholder: String? = null,
        maxLines: Int = 1,
    ) {
        OutlinedTextField(
            value = value ?: "",
            onValueChange = { (onValueChange as Function1<Any?, Any?>).invoke(it) },
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            readOnly = readOnly,
            singleLine = maxLines <= 1,
            modifier = (modifier ?: Modifier).fillMaxWidth(),
        )
    }

    /** The same field as [textField]. */
    @JvmStatic
    @Composable
    fun renderTextField(
        label: String,
        value: String?,
        onValueChange: Function1<*, *>,
        modifier: Modifier? = null,
        readOnly: Boolean = false,
        keyboardType: Int = 0,
        placeholder: String? = null,
        maxLines: Int = 1,
    ) {
        textField(label, value, onValueChange, modifier, readOnly, keyboardType, placeholder, maxLines)
    }

    /** A read-only field under label whose value is chosen from options; choosing calls onSelect. */
    @JvmStatic
    @Composable
    fun renderSelectField(
        label: String,
        value: String?,
        options: List<*>,
        onSelect: Function1<*, *>,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        expandedFirst: Boolean = false,
        placeholder: String? = null,
        supportingText: String? = null,
    ) {
        var open by remember { mutableStateOf(expandedFirst) }
        Box((modifier ?: Modifier).fillMaxWidth()) {
            OutlinedTextField(
                value = value ?: "",
                onValueChange = {},
                readOnly = true,
                enabled = enabled,
                label = { Text(label) },
                placeholder = placeholder?.let { { Text(it) } },
                supportingText = supportingText?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth(),
            )
            Box(Modifier.matchParentSize().clickable(enabled = enabled) { open = true })
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.toString()) },
                        onClick = {
                            open = false
                            (onSelect as Function1<Any?, Any?>).invoke(option.toString())
                        },
                    )
                }
            }
        }
    }

    /** A checkbox with its label beside it; ticking calls onCheckedChange with the new Boolean. */
    @JvmStatic
    @Composable
    fun labelledCheckbox(
        modifier: Modifier? = null,
        label: String,
        description: String? = null,
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        icon: Any? = null,
        enabled: Boolean = true,
    ) {
        Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = { (onCheckedChange as Function1<Any?, Any?>).invoke(it) },
                enabled = enabled,
            )
            Text(if (description == null) label else "$label\n$description")
        }
    }

    /** BoxScope's Modifier.align(alignment) under the step row's name. */
    @JvmStatic
    fun wrap(modifier: Modifier, scope: androidx.compose.foundation.layout.BoxScope, alignment: Alignment): ModifierChain =
        ComposedModifier.of(with(scope) { modifier.align(alignment) })

    /** Modifier.background(color, shape) under the label cards' and the scan panels' name. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): ModifierChain =
        ComposedModifier.of(modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape))
}
