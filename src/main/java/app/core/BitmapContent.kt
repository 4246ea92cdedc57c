package app.core

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap

/** The bitmap dialog's text slot: the frame as an image. The kind only tells the callers apart. */
class BitmapContent(@JvmField val kind: Int, @JvmField val bitmap: Bitmap) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Image(bitmap.asImageBitmap(), null) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
