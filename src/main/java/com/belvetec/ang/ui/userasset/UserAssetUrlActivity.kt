/*
 * Edits one asset URL: the form loads the stored item for the id, or an empty item, into two text
 * fields. The save button passes their current text to save, which checks it, stores it and closes
 * the screen.
 */
package com.belvetec.ang.ui.userasset

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.core.AssetUrlStore
import app.core.Composer
import app.core.ConfigUtils
import app.core.ServerScreen
import com.belvetec.ang.dto.entities.AssetUrlItem
import com.belvetec.ang.ui.base.BaseComponentActivity
import com.quietstorm.ng.R

/**
 * An asset URL's editor: the file name the download is saved under and its http(s) URL; the one
 * opened with EXTRA_ASSET_ID is edited, else a new one is added.
 */
class UserAssetUrlActivity : BaseComponentActivity() {
    companion object {
        const val EXTRA_ASSET_ID = "assetId"
    }

    /**
     * An absent extra yields "", and that is the id both the lookup and save then use.
     */
    val assetId: String get() = intent.getStringExtra(EXTRA_ASSET_ID).orEmpty()

    fun save(remarks: String, url: String) {
        // Each check returns the message call's result, so a failed check stores nothing and stays
        // open; remarks " a " pass the check and are saved as "a".
        if (remarks.isBlank()) return ServerScreen.showMessage(this, R.string.sub_setting_remarks)
        if (!ConfigUtils.isHttpUrl(url.trim())) return ServerScreen.showMessage(this, R.string.toast_invalid_url)
        val old = AssetUrlStore.get(assetId)
        // An edited asset keeps its first added time; only an id with no stored item takes the
        // current time.
        AssetUrlStore.save(assetId, AssetUrlItem(remarks.trim(), url.trim(), old?.addedTime ?: System.currentTimeMillis()))
        ServerScreen.showSuccessToast(this, R.string.toast_success)
        finish()
    }

    override fun renderContent(changedFlags: Int, composer: Composer) =
        (@Composable { Form() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun Form() {
        // remember loads the item once, so the fields keep the user's edits across recompositions
        // instead of resetting to the stored values.
        val item = remember { AssetUrlStore.get(assetId) ?: AssetUrlItem() }
        var remarks by remember { mutableStateOf(item.remarks) }
        var url by remember { mutableStateOf(item.url) }
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(remarks, { remarks = it }, Modifier.testTag("asset_remarks"), label = { Text(stringResource(R.string.asset_file_name)) })
            OutlinedTextField(url, { url = it }, Modifier.testTag("asset_url"), label = { Text(stringResource(R.string.asset_url)) })
            TextButton(onClick = { save(remarks, url) }, modifier = Modifier.testTag("asset_save")) { Text(stringResource(R.string.routing_save)) }
        }
    }
}
