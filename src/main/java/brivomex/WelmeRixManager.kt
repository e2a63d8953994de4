package brivomex

import app.user.session.UserSession
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.Single

class WelmeRixManager {
    /** Reads the player's bonuses in a language from the user server (UserApiService.getPlayerBonuses). */
    private lateinit var fetchPlayerBonuses: (String, Boolean) -> Single<Any>

    /** The player's bonuses last read, served again until a forced refresh or [reset]. */
    private var playerBonuses: Any? = null

    constructor(fetchPlayerBonuses: (String, Boolean) -> Single<Any>) {
        this.fetchPlayerBonuses = fetchPlayerBonuses
    }

    /** The player's bonuses in [locale] (UserRepository.getPlayerBonuses): the kept ones unless [forceRefresh]. */
    fun getPlayerBonuses(locale: String, forceRefresh: Boolean): Single<Any> {
        val kept = playerBonuses
        if (!forceRefresh && kept != null) return Single.just(kept)
        return fetchPlayerBonuses(locale, false).doOnSuccess { playerBonuses = it }
    }

    /** Forgets the kept bonuses, as a logout leaves them to another user (UserRepository.clearAccount). */
    fun reset() {
        playerBonuses = null
    }

    /**
     * Static, so ResultMapper can call it without an instance.
     */
    companion object {
        // Eligibility depends only on the user's flag; the config is not consulted.
        fun isEligible(user: UserSession, config: UserDataConfig): Boolean {
            // A null flag counts as not eligible.
            return if (user.getData().welmeRixEligible ?: false) {
                true
            } else {
                false
            }
        }
    }
}
