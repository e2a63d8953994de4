/*
 * Fetches the player's limits through UserManager and keeps the last list in memory. It also sends
 * a change to one limit as a set request or a cancel request, chosen by the limit's status.
 */
package app.limits2

import io.reactivex.rxjava3.subjects.PublishSubject
import app.consent.UserManager
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PlayerLimitsManager(
    private val userManager: UserManager
) {

    private val limitsSubject = PublishSubject.create<List<PlayerLimit>>()

    /**
     * Holds the list from the last successful fetch. It is null before any fetch succeeds and
     * after resetCache.
     */
    var cachedLimits: List<PlayerLimit>? = null

    /** Forgets the cached limits, so the next cached fetch asks the server. */
    fun resetCache() {
        cachedLimits = null
    }

    /**
     * With useCache true and a list already held, this returns that list without a request.
     * Otherwise it asks the server and stores the result only on success, so a failed fetch keeps
     * the old cache.
     */
    fun fetchLimits(useCache: Boolean): Single<List<PlayerLimit>> {
        if (useCache) {
            val limits = cachedLimits
            if (limits != null) return Single.just(limits)
        }
        return userManager.fetchPlayerLimits()
            .doOnSuccess {
                cachedLimits = it
            }
    }

    /**
     * The status is read when this method is called, not on subscription, so any other ordinal
     * throws here rather than returning a failing Completable.
     */
    fun updateLimit(limit: PlayerLimit): Completable {
        // Status ordinal 0 resets the limit to "0", ordinal 1 cancels it
        val result = when (limit.status.ordinal) {
            0 -> userManager.setPlayerLimit(
                SetPlayerLimitRequest(
                    SetPlayerLimitRequest.SingleLimitRequest(limit.type, "0", limit.time)
                )
            )
            1 -> userManager.cancelPlayerLimit(
                CancelPlayerLimitRequest(limit.id)
            )
            else -> throw NoWhenBranchMatchedException()
        }

        return result
    }
}
