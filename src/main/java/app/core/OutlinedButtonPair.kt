package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/**
 * Two actions side by side: kind 0 is the activation gate's support card (contact support, see
 * the plans); kind 3, the CDN page's footer, opens the range list and copies the ranges.
 */
class OutlinedButtonPair(@JvmField val first: Function0<*>, @JvmField val second: Function0<*>, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ first.invoke() }) { Text(stringResource(if (kind == 3) R.string.qsn3d_tab_ranges else R.string.novapulse_promo_telegram_btn)) }
                OutlinedButton({ second.invoke() }) { Text(stringResource(if (kind == 3) R.string.copy else R.string.novapulse_plans_open_btn)) }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
