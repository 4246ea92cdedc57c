package app.core

import androidx.compose.ui.text.TextLinkStyles

/** A link's styles (Compose's TextLinkStyles): plain, focused, hovered and pressed; null keeps the plain one. */
class LinkStyles(val style: TextSpanStyle?, val focused: TextSpanStyle?, val hovered: TextSpanStyle?, val pressed: TextSpanStyle?) {
    fun toTextLinkStyles(): TextLinkStyles =
        TextLinkStyles(style?.toSpanStyle(), focused?.toSpanStyle(), hovered?.toSpanStyle(), pressed?.toSpanStyle())
}
