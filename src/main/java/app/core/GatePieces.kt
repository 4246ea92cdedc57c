/*
 * Builds the activation gate's fixed pieces once as plain function objects, so they can be passed
 * wherever untyped two- or three-argument functions are expected. Two helpers adapt a composable
 * block. slot turns it into a two-argument content, and column into a three-argument one whose
 * first argument is ignored.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/**
 * The activation gate's fixed contents (UiHelpers names them kn.i_2, kn.j, kn.n and kn.t): the
 * logo in its frame, the small badge beside the title, the three features card, and the footer.
 */
object GatePieces {
    /**
     * Each field is created when the object is first used and shared afterwards. The block inside
     * runs anew on every invocation.
     */
    @JvmField
    val logo: Function2<Any?, Any?, Any?> = slot { Image(painterResource(R.drawable.np_app_logo), null, Modifier.padding(12.dp)) }

    @JvmField
    val badge: Function2<Any?, Any?, Any?> = slot { Text("NG", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontSize = 11.sp) }

    @JvmField
    val features: Function3<Any?, Any?, Any?, Any?> = column {
        // These are three resource strings in order. stringResource reads them at invocation, so
        // they follow the current configuration.
        Text(stringResource(R.string.novapulse_gate_feature_1))
        Text(stringResource(R.string.novapulse_gate_feature_2))
        Text(stringResource(R.string.novapulse_gate_feature_3))
    }

    @JvmField
    val footer: Function3<Any?, Any?, Any?, Any?> = column { Text(stringResource(R.string.novapulse_gate_tagline), fontSize = 12.sp) }

    private fun slot(content: @Composable () -> Unit) = object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer as Composer, 0)
            return Unit
        }
    }

    private fun column(content: @Composable () -> Unit) = object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer as Composer, 0)
            return Unit
        }
    }
}
