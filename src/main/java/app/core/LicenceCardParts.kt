package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/*
 * The Compose names the licence card (SubscriptionSettingsContent) declares and no file holds.
 */

/** A Row's vertical alignment, under the type the card's rows hand their measure policy. */
class RowAlignment(@JvmField val vertical: Alignment.Vertical) : AlignmentSpec(1)

/** A BorderStroke (width dp, colour) under the card's border type. */
class BorderStrokeSpec(@JvmField val stroke: BorderStroke) : BorderSpec(0f, false, null)

/**
 * The card's border maker and its static contents: the buttons' labels (ComposableLambda's cases:
 * the promo guide (26), the account refresh (29), the details (21); the logs), the clickable
 * strip's (the licence QR scan, 24) and the header's badge.
 */
object ComposeKit {
    @JvmStatic
    fun border(width: Float, color: Long): BorderSpec = BorderStrokeSpec(BorderStroke(width.dp, Color(color.toULong())))

    @JvmField
    val FIRST_ACTION_CONTENT: Function3<Any?, Any?, Any?, Any?> = Label(ComposableLambda(26))

    @JvmField
    val SECOND_ACTION_CONTENT: Function3<Any?, Any?, Any?, Any?> = Label(ComposableLambda(29))

    @JvmField
    val THIRD_ACTION_CONTENT: Function3<Any?, Any?, Any?, Any?> = Label(ComposableLambda(21))

    @JvmField
    val FOURTH_ACTION_CONTENT: Function3<Any?, Any?, Any?, Any?> = { _: Any?, composer: Any?, _: Any? ->
        composeIn(composer) { Text(stringResource(R.string.title_logcat), fontSize = 13.sp) }
    }

    @JvmField
    val CARD_CONTENT: Function2<Composer, Int, Any?> = { composer: Composer, _: Int ->
        composeIn(composer) { Row(Modifier.padding(12.dp)) { ComposableLambda(24).invoke(Modifier, app.core.Composer.of(currentComposer), 0) } }
    }

    @JvmField
    val QUOTA_BADGE_CONTENT: Function2<Composer, Int, Any?> = { composer: Composer, _: Int ->
        composeIn(composer) { Text(stringResource(R.string.novapulse_sub_plan_label), Modifier.padding(8.dp, 2.dp), fontSize = 11.sp) }
    }

    private class Label(val lambda: ComposableLambda) : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
            lambda.invoke(Modifier, app.core.Composer.of(composer as Composer), 0)
    }
}

/** A section's header: its icon (18 dp), then its title in bold. */
@Composable
fun sectionHeader(icon: Int, title: String, modifier: Modifier?) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(title, fontWeight = FontWeight.Bold)
    }
}
