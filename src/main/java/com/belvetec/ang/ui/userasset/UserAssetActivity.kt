/*
 * Shows the stored asset URLs and keeps them current through three state flows: the list, a
 * loading flag and a reload count. reload reads the list from AssetUrlStore and bumps the count;
 * it runs on every resume and after a confirmed removal. Screen collects all three flows and
 * disables the action buttons while loading is true. Each row gets the list, the runnable's
 * folder, a click that opens UserAssetUrlActivity and the pending-removal state.
 */
package com.belvetec.ang.ui.userasset

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.core.AppUtils
import app.core.AssetUrlStore
import app.core.Composer
import app.core.ItemScope
import app.core.ListItemContent
import app.core.UserAssetRunnable
import com.belvetec.ang.dto.entities.AssetUrlCache
import com.belvetec.ang.ui.base.HelperBaseComponentActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The user geo assets: the stored asset URLs with their downloaded files' sizes. Its actions are
 * UserAssetRunnable's: back (1), add a local file (2), add a URL (3), a URL from a QR code (4) and
 * download every URL (5).
 */
class UserAssetActivity : HelperBaseComponentActivity() {
    companion object {
        const val CLASS_INIT = 0
    }

    @JvmField
    val loadingState = MutableStateFlow(false)

    @JvmField
    val assets = MutableStateFlow<List<AssetUrlCache>>(emptyList())

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up assets added or edited in UserAssetUrlActivity once it
        // finishes.
        reload()
    }

    /** Counts the reloads: the rows are keyed by it, so a reload redraws the files' sizes. */
    @JvmField
    val generation = MutableStateFlow(0)

    fun reload() {
        assets.value = AssetUrlStore.list()
        generation.value++
    }

    /** The folder the downloads land in exists before they start. */
    fun prepareDownload() {
        File(AppUtils.userAssetPath(this)).mkdirs()
    }

    override fun renderContent(changedFlags: Int, composer: Composer) =
        (@Composable { Screen() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Screen() {
        val list by assets.collectAsState()
        val loading by loadingState.collectAsState()
        val reloads by generation.collectAsState()
        // Holds the asset awaiting removal and is handed to the row content; a non-null value
        // shows the confirm dialog below.
        val pendingRemoval = remember { mutableStateOf<AssetUrlCache?>(null) }
        // UserAssetRunnable kind 0 returns the File handed to every row; remember runs it once
        // rather than on each recomposition.
        val dir = remember { UserAssetRunnable(this, 0).a() as File }
        Column(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.title_user_asset_setting))
            Row {
                // Each pair maps a UserAssetRunnable kind to its label, and the kind also names
                // the button's test tag, so kind 3 gives "asset_action_3".
                for ((index, label) in listOf(2 to R.string.asset_add_file, 3 to R.string.asset_add_url, 4 to R.string.asset_scan_url, 5 to R.string.asset_download)) {
                    TextButton(onClick = { UserAssetRunnable(this@UserAssetActivity, index).a() }, enabled = !loading, modifier = Modifier.testTag("asset_action_$index")) {
                        Text(stringResource(label))
                    }
                }
            }
            LazyColumn(Modifier.weight(1f)) {
                // After three reloads the keys are "3/0", "3/1" and so on; the next reload turns
                // them into "4/0", "4/1".
                items(list.size, key = { "$reloads/$it" }) { index ->
                    ListItemContent(list, dir, { cache -> openEditor((cache as AssetUrlCache).guid) }, pendingRemoval, 2)
                        .invoke(ItemScope.of(this), index, Composer.of(currentComposer), 0)
                }
            }
        }
        // Confirming removes the asset by guid, clears the pending value to close the dialog and
        // reloads the list; dismissing only clears the value.
        pendingRemoval.value?.let { cache ->
            AlertDialog(
                onDismissRequest = { pendingRemoval.value = null },
                confirmButton = { TextButton(onClick = { AssetUrlStore.remove(cache.guid); pendingRemoval.value = null; reload() }) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(stringResource(R.string.asset_remove_confirm, cache.assetUrl.remarks)) },
            )
        }
    }

    fun openEditor(id: String) {
        // The guid goes in EXTRA_ASSET_ID, which UserAssetUrlActivity reads to edit that asset
        // instead of adding one.
        startActivity(android.content.Intent(this, UserAssetUrlActivity::class.java).putExtra(UserAssetUrlActivity.EXTRA_ASSET_ID, id))
    }
}
