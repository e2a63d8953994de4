package app.consent

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine UserDataRefresher.refresh runs: reloads the user's bonuses, then schedules the
 * promotions refresh, both with [force]. The third argument is the decompiled lambda's
 * continuation slot and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun UserDataRefreshBlock(refresher: UserDataRefresher, force: Boolean, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    refresher.userRefresh(force)
    refresher.userDataSync(force)
}
