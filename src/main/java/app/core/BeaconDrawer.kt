package app.core

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The notice badge's emblem under the name UpdateNoticeKt builds: ShapeDrawer kind 1 draws it (a
 * 220-degree sweep arc turned by [orbit] degrees and a shield with the notice kind's mark) on the
 * canvas's DrawScope.
 */
class BeaconDrawer(@JvmField val orbit: Float, @JvmField val colors: NoticeColors, @JvmField val noticeKind: NoticeKind, @JvmField val kind: Int) :
    ComposeBlock {
    private val drawer = ShapeDrawer(orbit, colors, noticeKind, kind)

    override fun invoke(scope: Any?): Any? = drawer.j(k51(scope as DrawScope))
}
