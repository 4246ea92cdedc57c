package app.core

/**
 * The clipboard that the add-config form's paste reads (ServerConfigComposable kind 2, ActionTask
 * kind 5): Compose's ClipboardManager under the name its callers take it by.
 */
interface Clipboard : androidx.compose.ui.platform.ClipboardManager
