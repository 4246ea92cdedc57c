package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/*
 * The names the promo card (PromoBanner, which nothing of the first commit builds) declares and no
 * file holds. Its palette is Material 3's baseline ({@link ColorTokens}); its labels are
 * ComposableLambda's promo cases where one fits (a reading: the first commit holds no list of them).
 */

/** The promo card's palette. */
object PromoColors {
    @JvmField val background: Long = ColorTokens.TEXT
    @JvmField val scrim: Long = ColorTokens.BASE
    @JvmField val titleText: Long = ColorTokens.TEXT
    @JvmField val bodyText: Long = ColorTokens.MUTED
    @JvmField val primaryAccent: Long = ColorValues.highlight
    @JvmField val secondaryAccent: Long = ColorTokens.GOOD
    @JvmField val outlineColor: Long = ColorTokens.OUTLINE
    @JvmField val mutedOutline: Long = AppColors.border
}

/** The promo card's chips (two feature titles) and buttons' labels: plans, activate, Telegram, back. */
object PromoContent {
    @JvmField val FIRST_CHIP: Function2<Composer, Int, Any?> = chip(R.string.novapulse_promo_feat1_title)
    @JvmField val SECOND_CHIP: Function2<Composer, Int, Any?> = chip(R.string.novapulse_promo_feat2_title)
    @JvmField val PRIMARY_BUTTON: Content = Content(-1240131, label(ComposableLambda(7)), false)
    @JvmField val SECONDARY_BUTTON: Content = Content(-1240132, label(ComposableLambda(4)), false)
    @JvmField val TERTIARY_BUTTON: Content = Content(-1240133, label(ComposableLambda(1)), false)
    @JvmField val EXTRA_BUTTON: Content = Content(-1240134, label(ComposableLambda(28)), false)

    private fun chip(id: Int): Function2<Composer, Int, Any?> = { composer: Composer, _: Int ->
        composeIn(composer) { Text(stringResource(id), Modifier.padding(10.dp, 4.dp), fontSize = 11.sp) }
    }

    private fun label(lambda: ComposableLambda): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            lambda.invoke(Modifier, app.core.Composer.of(composer), 0)
        }
    }
}

/** A card ([AppHelper.drawCard]) under the promo card's name. */
object Cards {
    @JvmStatic
    fun card(
        modifier: Modifier?, cornerRadius: Float, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, padding: Int,
        shape: androidx.compose.ui.graphics.Shape?, border: androidx.compose.foundation.BorderStroke?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = AppHelper.drawCard(modifier, cornerRadius, color, contentColor, tonalElevation, shadowElevation, padding, shape, border, content,
        composer, changed, defaults)
}

/** material3's Text ([Text.render]) under the promo card's name. */
object TextRenderer {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer,
        changed: Int, changed1: Int, mask: Int,
    ) = Text.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask)
}

/** material3's filled button colours ([ButtonStyles.buttonColors]) under the promo card's name. */
object ButtonColorDefaults {
    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, mask: Int): ButtonColorSet =
        ButtonStyles.buttonColors(container, content, disabledContainer, disabledContent, composer, mask)
}
