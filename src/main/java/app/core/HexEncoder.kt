package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The footer pieces of the About and update screens; an instance is the rulers block of
 * PromoContentLambda's case 4 (kind 19), whose body is in no file: it throws if ever run.
 */
class HexEncoder(private val kind: Int) : (RulerScope) -> Unit {
    override fun invoke(scope: RulerScope) = throw UnsupportedOperationException("HexEncoder kind $kind is in no file")

    companion object {
        /** The version line, with the package name under it when one is given. */
        @Composable
        @JvmStatic
        fun versionText(version: String, packageName: String? = null, modifier: Modifier = Modifier) {
            Text(
                if (packageName == null) version else "$version\n$packageName",
                modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }

        /** Room for the navigation bar below the last row. */
        @Composable
        @JvmStatic
        fun bottomSpacer(modifier: Modifier?) {
            Spacer((modifier ?: Modifier).windowInsetsBottomHeight(WindowInsets.navigationBars))
        }

        /** A list's content padding: room for the navigation bar. */
        @JvmStatic
        fun rememberSpec(composer: Composer): ContentSpec = ContentSpec(ScreenHelpers.navigationBarsPadding(composer))
    }
}
