package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A text label as the scan panels' button, icon and badge contents draw it: [text] in [color] (0:
 * the content colour) at [size] sp, bold or not. [content] runs it as a (composer, flags) lambda,
 * [rowContent] as a button's (scope, composer, flags) lambda.
 */
open class ScanLabel(private val text: String, private val color: Long, private val size: Int, private val bold: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun draw(composer: Any?) {
        (@Composable {
            Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), fontSize = size.sp,
                fontWeight = if (bold) FontWeight.Bold else null)
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
    }

    companion object {
        @JvmStatic
        fun content(text: String, color: Long, size: Int, bold: Boolean): Function2<Any?, Any?, Unit> =
            object : ScanLabel(text, color, size, bold), Function2<Any?, Any?, Unit> {
                override fun invoke(composer: Any?, changed: Any?) = draw(composer)
            }

        @JvmStatic
        fun rowContent(text: String, color: Long, size: Int, bold: Boolean): Function3<Any?, Any?, Any?, Unit> =
            object : ScanLabel(text, color, size, bold), Function3<Any?, Any?, Any?, Unit> {
                override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer)
            }
    }
}

/** A result card's badge text ([label]) in its accent colour ([accent], a [ColorStop]). */
class Function2Block(variant: Int, label: Any?, accent: Any?) :
    ScanLabel(" $label ", (accent as ColorStop).color, 11, true), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer)
}

/** The scan header's back icon in the header's text colour. */
class ScanHeaderContent(color: Long) : ScanLabel("←", color, 20, true), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer)
}

/** The scan header's stop icon, in the discovery's colours while [discovery]. */
class ScanHeaderAction(discovery: Boolean, variant: Int, unused: Byte) :
    ScanLabel("■", if (discovery) ScanPanels.colorDimText else ScanPanels.colorBest, 18, true), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer)
}

/** The summary banner's text: the ISP being scanned. */
class DrawScanSummaryInner(summary: String?, variant: Int) :
    ScanLabel("  ISP: ${summary.orEmpty()}  ", ScanPanels.colorBest, 12, true), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer)
}

/** The done summary's count of answering addresses (GOOD or MID). */
class ScanSummaryDone(good: Int, variant: Int) : ScanLabel("  ✓ $good  ", ScanPanels.colorGood, 12, true), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = draw(composer)
}

/** An ISP card's discovery button text; a card with unfinished scans continues its discovery. */
class ScanTotalsDone(variant: Int, incomplete: Boolean) :
    ScanLabel(if (incomplete) "🔍 Discovery ⟳" else "🔍 Discovery", ScanPanels.colorBorder, 12, false), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = draw(composer)
}
