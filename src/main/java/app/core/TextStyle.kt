package app.core

/** A text style (Compose's own) under the type name the sales plan card declares; Text.render reads it. */
class TextStyle(@JvmField val style: androidx.compose.ui.text.TextStyle)
