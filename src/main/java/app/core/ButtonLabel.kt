package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A notice button's content (row scope, composer, flags): its label on the accent. kind only tells the call sites apart.
 * With a state (the ranges banner), kind 1 is the discovery button's label (stop while one runs), kind 2 the CloudFront sync's.
 */
class ButtonLabel(@JvmField val label: String, @JvmField val kind: Int, @JvmField val state: MainUiState2?) : Function3<Any?, Any?, Any?, Any?> {
    constructor(label: String, kind: Int) : this(label, kind, null)
    constructor(state: MainUiState2, kind: Int) : this("", kind, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            if (state == null) Text(label, color = Color(NoticePalette.onAccent.toULong()), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            else if (kind == 2) Text(if (state.actionPending) "CloudFront …" else "CloudFront", fontSize = 14.sp)
            else Text(stringResource(if (state.inProgress) R.string.qsn3d_cancel else R.string.qsn3d_post_connect_discovery_banner), fontSize = 14.sp)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
