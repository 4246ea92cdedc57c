package app.core

import androidx.compose.ui.text.AnnotatedString

/**
 * Builds a styled text (Compose's AnnotatedString.Builder, whose inlined withStyle/withLink the notice
 * text uses): [text] holds the characters, [items] the open ranges (a style or link is closed by
 * [pop]), [styles] and [annotations] every style and link range.
 */
class RichTextBuilder {
    @JvmField val text = StringBuilder()
    @JvmField val items = ArrayList<RangeMark>()
    @JvmField val styles = ArrayList<RangeMark>()
    @JvmField val annotations = ArrayList<RangeMark>()

    /** Opens a style at the current end of the text; returns its index for [pop]. */
    fun pushStyle(style: TextSpanStyle): Int {
        val range = RangeMark(style, text.length, 0, 12)
        items.add(range)
        styles.add(range)
        return items.size - 1
    }

    /** Closes the ranges opened at index and after it, at the current end of the text. */
    fun pop(index: Int) {
        while (items.size - 1 >= index) {
            items.removeAt(items.size - 1).end = text.length
        }
    }

    fun build(): RichText {
        val builder = AnnotatedString.Builder(text.toString())
        for (range in styles) {
            builder.addStyle((range.item as TextSpanStyle).toSpanStyle(), range.start, range.endOr(text.length))
        }
        for (range in annotations) {
            val item = range.item
            if (item is UrlLink) builder.addLink(item.toAnnotation(), range.start, range.endOr(text.length))
        }
        return RichText(builder.toAnnotatedString())
    }
}
