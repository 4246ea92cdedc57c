/*
 * Fills the info screen's lazy list when invoked with a LazyListScope. It adds one item of feature
 * rows built from FEATURES and one item of guide cards built from GUIDE. A third item with two
 * buttons is added only when isSwitchAreaShown is true. The two stored callbacks run only from
 * those buttons, so with the flag off they are never called.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R

/**
 * The info screen's list ([AppUtils.actionList]): the features (one legend row each), the guide
 * (one info card per question) and, when [isSwitchAreaShown], the activate and back buttons.
 */
class ActionListContent(
    @JvmField val onContinueClicked: Function0<*>,
    @JvmField val onDeleteCancelled: Function0<*>,
    @JvmField val context: Context,
    @JvmField val isSwitchAreaShown: Boolean,
) : Function1<Any?, Any?> {
    /**
     * The receiver arrives untyped because the class implements Function1<Any?, Any?>.
     */
    override fun invoke(scope: Any?): Any? {
        // Anything other than a LazyListScope makes this cast throw ClassCastException.
        val list = scope as LazyListScope
        // First item: the heading plus one legend row per FEATURES entry, spaced 8 dp apart.
        list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.novapulse_promo_features_title), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // Each Triple splits into a title id, a description id and a colour token. With
                // four entries this gives four rows.
                for ((title, desc, color) in FEATURES) {
                    // The current composer is wrapped for the helper, and 0 passes no change
                    // flags.
                    AppUtils.legendRow(stringResource(title), stringResource(desc), color, Composer.of(currentComposer), 0)
                }
            }
        }
        // Second item: the guide heading plus one info card per question and answer pair, three in
        // all.
        list.item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.novapulse_promo_guide_title), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                for ((title, body) in GUIDE) {
                    AppUtils.infoCard(stringResource(title), stringResource(body), Composer.of(currentComposer), 0)
                }
            }
        }
        // The flag is read while the list is built, so with it false the list has just two items.
        if (isSwitchAreaShown) {
            list.item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The button's first positional argument is its onClick, which runs
                    // onContinueClicked.
                    Button({ onContinueClicked.invoke() }) { Text(stringResource(R.string.novapulse_promo_go_activate_btn)) }
                    // The outlined back button runs onDeleteCancelled.
                    OutlinedButton({ onDeleteCancelled.invoke() }) { Text(stringResource(R.string.novapulse_back_btn)) }
                }
            }
        }
        // Unit is returned as Any? to satisfy Function1.
        return Unit
    }

    /**
     * The lists live in the companion, so they are built once and shared by every instance.
     */
    private companion object {
        /**
         * The list order is the display order of the rows, each row with its own colour token.
         */
        val FEATURES = listOf(
            Triple(R.string.novapulse_promo_feat1_title, R.string.novapulse_promo_feat1_desc, ColorTokens.BASE),
            Triple(R.string.novapulse_promo_feat2_title, R.string.novapulse_promo_feat2_desc, ColorTokens.GOOD),
            Triple(R.string.novapulse_promo_feat3_title, R.string.novapulse_promo_feat3_desc, ColorTokens.INFO),
            Triple(R.string.novapulse_promo_feat4_title, R.string.novapulse_promo_feat4_desc, ColorTokens.HIGH),
        )
        val GUIDE = listOf(
            R.string.novapulse_promo_q1_title to R.string.novapulse_promo_q1_body,
            R.string.novapulse_promo_q2_title to R.string.novapulse_promo_q2_body,
            R.string.novapulse_promo_q3_title to R.string.novapulse_promo_q3_body,
        )
    }
}
