package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

private suspend fun ServersViewModel.ProviderRefreshCoroutine(
    ipList: ArrayList<String>,
) {
    val groupId = uiStateFlow.value.selectedGroupId
    // The selected group is refreshed first, then the others in their given order
    val list = mutableListOf<String>()
    // The selected group goes first only if it is in the list.
    if (ipList.contains(groupId)) {
        list.add(groupId)
    }
    val otherIpList = ArrayList<String>()
    for (s in ipList) {
        if (s != groupId) {
            otherIpList.add(s)
        }
    }
    list.addAll(otherIpList)
    val iterator = list.toList().listIterator(0)
    var i = 0
    while (iterator.hasNext()) {
        val element = iterator.next()
        val index = i + 1
        if (i < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        val key = element
        // Cancellation is checked before each group. There is a 32 ms pause between groups but
        // none before the first.
        currentCoroutineContext().ensureActive()
        if (i > 0) {
            delay(32)
        }
        val list2 = this.loadServersCached(key, true)
        applyFilter(key, list2)
        i = index
    }
}

/** The refresh of groupIds as a coroutine block, the form SortTestResultsJob launches it in. */
fun ProviderRefreshCoroutine(
    viewModel: ServersViewModel,
    groupIds: List<String>,
): suspend CoroutineScope.() -> Unit = { viewModel.ProviderRefreshCoroutine(ArrayList(groupIds)) }
