package app.core

/**
 * The refresh that MainViewModel.startRefreshIfIdle runs as refreshJob once the core has started
 * or connected (kind only names the call site; 19 is the one used): the account check, throttled
 * as refreshAccountStatus(false) does it, and the cached message and plan lists. The first commit
 * holds no body for it; this is written from its caller.
 */
class RefreshTask(private val model: MainViewModel, private val kind: Int) {
    suspend fun invoke() {
        model.refreshAccountStatus(false)
        model.refreshServerLists()
    }
}
