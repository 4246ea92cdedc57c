package app.core

import android.content.Intent
import com.belvetec.ang.service.CfScanService
import com.belvetec.ang.ui.CfScanActivity

/**
 * CfScanActivity's screen (its setContent block), written from its caller: the first commit's
 * [ScanPanels.drawScanStage] over the activity's states. Its actions are the activity's
 * ScanActionHandler modes (0 discovery, 1 scan, 2 apply, 3 delete), the header's back and stop,
 * and an ISP's ranges typed by hand (added to or removed from its saved profile).
 */
class ScanScreenContent(private val activity: CfScanActivity, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val a = activity
        ScanPanels.drawScanStage(
            a.phase.value as ScanPhase, a.isp, a.discoveryResults, a.discoveryDone.intValue, a.discoveryTotal.intValue,
            a.respondedCount.intValue, a.scanResults, a.scanDone.intValue, a.scanTotal.intValue, a.bestIp.value as String?,
            a.ispOptions, ValueSupplier { back() }, ValueSupplier { stop() }, ScanActionHandler(a, 1), ScanActionHandler(a, 0),
            ScanActionHandler(a, 2), ScanActionHandler(a, 3), rangeEdit(true), rangeEdit(false),
            Composer.of(composer as androidx.compose.runtime.Composer), 0,
        )
        return Unit
    }

    /** Back: from a phase to the ISP choice, from the ISP choice out of the screen. */
    private fun back() {
        if (activity.phase.value == ScanPhase.ISP_SELECT) activity.finish() else activity.phase.value = ScanPhase.ISP_SELECT
    }

    /** Stop: ends the service's run and returns to the ISP choice. */
    private fun stop() {
        activity.stopService(Intent(activity, CfScanService::class.java))
        CfScanService.session = null
        activity.phase.value = ScanPhase.ISP_SELECT
    }

    /** Adds (or removes) a range typed by hand to (from) the named ISP's saved profile. */
    private fun rangeEdit(add: Boolean) = object : Producer {
        override fun invoke(isp: Any?, range: Any?): Any? {
            val profiles = ActivityHelper.loadProfiles(activity).map { info ->
                if (info.name != isp) return@map info
                val manual = if (add) (info.manualRanges + range as String).distinct() else info.manualRanges - range as String
                IspInfo(info.name, (manual + info.detectedRanges).distinct(), manual, info.detectedRanges, info.incompleteCount)
            }
            activity.getSharedPreferences("isp_profiles", 0).edit().putString("profiles", ActivityHelper.serializeProfiles(profiles)).apply()
            activity.loadIsps()
            return Unit
        }
    }
}
