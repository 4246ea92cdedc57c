package app.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belvetec.ang.dto.entities.RulesetItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The routing screen's model: the stored rulesets (MmkvManager), read again by [reload]; a move or a
 * removal is stored at once, so the list's order outlives the screen.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val rulesets = MutableStateFlow<List<RulesetItem>>(emptyList())

    /** Rulesets stored without an id (the predefined ones) get one, as the list's drag keys need. */
    fun reload() {
        val list = MmkvManager.getRulesets().orEmpty()
        if (list.any { it.id.isEmpty() }) store(list.onEach { if (it.id.isEmpty()) it.id = java.util.UUID.randomUUID().toString() })
        else rulesets.value = list
    }

    fun move(from: Int, to: Int) {
        val list = rulesets.value.toMutableList()
        list.add(to, list.removeAt(from))
        store(list)
    }

    fun remove(index: Int) {
        store(rulesets.value.toMutableList().apply { removeAt(index) })
    }

    private fun store(list: List<RulesetItem>) {
        rulesets.value = list
        MmkvManager.saveRulesets(list)
    }
}
