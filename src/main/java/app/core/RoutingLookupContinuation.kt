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

/** A ruleset reset's result on the routing screen: reloaded with a success toast, else a failure toast. */
fun applyRoutingResult(success: Boolean, activity: RoutingSettingActivity, mode: Int) {
    if (success) {
        activity.settingsViewModel.value.reload()
        ServerScreen.showSuccessToast(activity, com.quietstorm.ng.R.string.toast_success)
    } else {
        ServerScreen.showMessage(activity, com.quietstorm.ng.R.string.toast_failure)
    }
}
