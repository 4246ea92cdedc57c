package app.core

import androidx.compose.material3.TextFieldColors

/** A text field's colours (Compose's [TextFieldColors]) under the type name the per-app card declares. */
class ThemeColors(val colors: TextFieldColors) {
    /** The menus' container colour (the colour's bits), where the colours are a theme's. */
    @JvmField var containerColor: Long = 0L

    /** The theme's primary colour (the colour's bits), where the colours are a theme's. */
    @JvmField var primary: Long = 0L

    constructor(colors: TextFieldColors, containerColor: Long) : this(colors) {
        this.containerColor = containerColor
    }
}
