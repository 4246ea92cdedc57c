package app.core

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** A link over a span of notice text (Compose's LinkAnnotation.Url): the URL, its styles and what a tap does. */
class UrlLink(val url: String, val styles: LinkStyles?, val listener: LinkInteractionListener?) {
    fun toAnnotation(): LinkAnnotation.Url = LinkAnnotation.Url(url, styles?.toTextLinkStyles(), listener)
}
