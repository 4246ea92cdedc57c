package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/**
 * The activation gate's error card content: the licence error's title in the card's colour, its
 * message, the action it offers (plans, support or update go through onSupport) and a dismiss
 * (onDismiss, the view model's dismissLastExitInfo).
 */
class jp3(
    @JvmField val info: LicenseInfo, @JvmField val onDismiss: Function0<*>, @JvmField val color: Long, @JvmField val exit: ExitInfo?,
    @JvmField val onSupport: Function0<*>, @JvmField val context: Context
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Text(info.title, color = Color(color.toULong()), fontWeight = FontWeight.Bold)
            Text(info.message)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ onSupport.invoke() }) {
                    Text(stringResource(when (info.action) {
                        ActionType.PLANS -> R.string.novapulse_plans_open_btn
                        ActionType.UPDATE -> R.string.novapulse_update_telegram_fallback_btn
                        else -> R.string.novapulse_promo_telegram_btn
                    }))
                }
                OutlinedButton({ onDismiss.invoke() }) { Text(stringResource(R.string.qsn3d_cancel)) }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
