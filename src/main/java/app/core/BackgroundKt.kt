package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/**
 * The licence card's button contents (the bodies ComposableLambda 23 and 24 also hold): the
 * activate label, 15 sp semi-bold, and the scan-QR label, 14 sp bold.
 */
object BackgroundKt {
    @JvmField
    val primaryButtonContent: ButtonContent = Label(R.string.novapulse_license_activate_btn, 15, FontWeight.SemiBold)

    @JvmField
    val secondaryButtonContent: ButtonContent = Label(R.string.novapulse_license_scan_qr, 14, FontWeight.Bold)

    private class Label(val text: Int, val size: Int, val weight: FontWeight) : ButtonContent {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            (@Composable { Text(stringResource(text), fontSize = size.sp, fontWeight = weight) } as (Composer, Int) -> Unit)(composer as Composer, 0)
            return Unit
        }
    }
}
