package app.core

/**
 * Why the last session ended, as kept under the last_exit_reason_* keys (which dismissing the
 * reason or a logout clears); null when no reason is kept.
 */
fun LauncherManager.lastExitReason(): ExitInfo? = synchronized(sessionLock) {
    val code = MessageStore.getString("last_exit_reason_code")
    if (code.isBlank()) null
    else ExitInfo(
        code,
        MessageStore.getString("last_exit_reason_title"),
        MessageStore.getString("last_exit_reason_msg"),
        MessageStore.getLong("last_exit_reason_at_ms")
    )
}
