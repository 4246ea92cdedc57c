package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.dto.entities.AssetUrlCache
import com.belvetec.ang.dto.entities.AssetUrlItem
import com.google.gson.Gson
import com.quietstorm.ng.R
import java.io.File
import java.util.UUID

/**
 * An asset row's actions: kind 5 hands the entry to the list's callback (open its editor), kind 6
 * puts it into the screen's pending-removal state (its confirm dialog).
 */
class CacheLambda(val kind: Int, val first: Any?, val second: Any?) : ValueSupplier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 5) (first as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(second)
        else (second as MutableState<AssetUrlCache?>).value = first as AssetUrlCache
        return Unit
    }
}

/** Compose's stringResource and the user-asset row, under the names the screens call. */
object StringsFor {
    @JvmStatic
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer): String =
        (@Composable { stringResource(id) } as (androidx.compose.runtime.Composer, Int) -> String)(composer, 0)

    /** One asset URL: its file name and URL, the downloaded file's size (or "not downloaded"), edit and remove. */
    @JvmStatic
    fun assetCacheRow(cache: AssetUrlCache, dir: File, onEdit: ValueSupplier, onRemove: ValueSupplier, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable { AssetRow(cache, dir, onEdit, onRemove) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    @Composable
    fun AssetRow(cache: AssetUrlCache, dir: File, onEdit: ValueSupplier, onRemove: ValueSupplier) {
        val file = File(dir, cache.assetUrl.remarks)
        Row(Modifier.fillMaxWidth().clickable { onEdit.invoke() }.padding(8.dp).testTag("asset_${cache.assetUrl.remarks}"), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(cache.assetUrl.remarks)
                Text(cache.assetUrl.url)
                Text(if (file.exists()) stringResource(R.string.asset_size_fmt, file.length()) else stringResource(R.string.asset_not_downloaded))
            }
            TextButton(onClick = { onRemove.invoke() }) { Text("✕") }
        }
    }
}

/** The list divider under the name the asset rows call. */
object ListDividers {
    @JvmStatic
    fun divider(changed: Int, composer: androidx.compose.runtime.Composer) =
        (@Composable { HorizontalDivider() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/** The user-asset URLs, each stored as JSON under its id in its own MMKV store. */
object AssetUrlStore {
    private val gson = Gson()
    private fun store() = com.tencent.mmkv.MMKV.mmkvWithID("ASSET", com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE)

    /** Every stored asset URL, oldest first (SortOrder 18). */
    @JvmStatic
    fun list(): List<AssetUrlCache> = store().allKeys().orEmpty().mapNotNull { id ->
        store().decodeString(id)?.let { AssetUrlCache(id, gson.fromJson(it, AssetUrlItem::class.java)) }
    }.sortedWith(SortOrder(18) as Comparator<in AssetUrlCache>)

    @JvmStatic
    fun get(id: String): AssetUrlItem? = store().decodeString(id)?.let { gson.fromJson(it, AssetUrlItem::class.java) }

    /** Stores the item under id, or under a new id when id is empty. */
    @JvmStatic
    fun save(id: String, item: AssetUrlItem) {
        store().encode(id.ifEmpty { UUID.randomUUID().toString() }, gson.toJson(item))
    }

    @JvmStatic
    fun remove(id: String) = store().removeValueForKey(id)
}
