package app.core

import android.net.Uri
import android.provider.OpenableColumns
import com.belvetec.ang.dto.entities.AssetUrlItem
import com.belvetec.ang.ui.userasset.UserAssetActivity
import com.quietstorm.ng.R
import java.io.File

/**
 * The asset screen's answers: kind 0 takes a scanned URL and stores it as an asset URL named by its
 * last path segment; kind 1 copies a picked file into the user-asset folder under its own name.
 * Both reload the screen; nothing (a cancelled scan or pick) does nothing.
 */
class UserAssetAction(val activity: UserAssetActivity, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (value == null) return Unit
        if (kind == 0) {
            val url = value as String
            if (!ConfigUtils.isHttpUrl(url)) {
                ServerScreen.showMessage(activity, R.string.toast_invalid_url)
                return Unit
            }
            AssetUrlStore.save("", AssetUrlItem(url.substringAfterLast('/').substringBefore('?'), url))
        } else {
            val uri = value as Uri
            val name = activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
            } ?: uri.lastPathSegment ?: return Unit
            try {
                activity.contentResolver.openInputStream(uri)!!.use { input ->
                    File(AppUtils.userAssetPath(activity), File(name).name).outputStream().use { input.copyTo(it) }
                }
                ServerScreen.showSuccessToast(activity, R.string.toast_success)
            } catch (e: Exception) {
                ServerScreen.showMessage(activity, R.string.toast_failure)
            }
        }
        activity.reload()
        return Unit
    }
}
