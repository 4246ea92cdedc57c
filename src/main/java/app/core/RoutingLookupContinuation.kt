package app.core

import com.belvetec.ang.ui.routing.RoutingSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun routingLookup(brotliOutputStream: String, value: RoutingSettingActivity, mode: Int) {
    val isSyncConnectionUrls = ProxySettings.resetRoutingRules(brotliOutputStream)
    // The reset runs on the caller's dispatcher; the result is applied to the activity on Main.
    withContext(Dispatchers.Main) {
        applyRoutingResult(isSyncConnectionUrls, value, mode)
    }
}
