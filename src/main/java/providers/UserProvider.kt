package providers

import analytics3.AnalyticsUser
import casino.CasinoUser
import io.reactivex.rxjava3.core.Observable

/**
 * Supplies the signed-in user's streams to the casino screens; UserStateProvider is the one the
 * app builds, and its callers cast to it for its streams.
 */
interface UserProvider {

    /** The signed-in user as analytics events carry it, again on every session change. */
    fun observeUser(): Observable<AnalyticsUser>

    /** The signed-in (or guest) user as the casino screens read it, again only when it changes. */
    val userIdState: Observable<CasinoUser>

    /** The signed-in (or guest) user as the casino screens read it: the same stream as userIdState. */
    val user: Observable<CasinoUser>
        get() = userIdState
}
