package app.core

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * Placeholder faces for the icons the code names and the first commit holds no art for: a word
 * each (the composer, the changed flags).
 */
object IconFaces {
    @JvmStatic
    fun word(resId: Int): Function2<Any?, Any?, Any?> = { c, _ -> composeIn(c) { Text(stringResource(resId)) } }
}
