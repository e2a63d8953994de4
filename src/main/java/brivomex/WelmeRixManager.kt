package brivomex

import app.user.session.UserSession
import app.featureflags3.UserDataConfig
import app.payments.UserApiService
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

class WelmeRixManager(private val userRestManager: UserApiService) {

    /** The bonus lists loaded so far, per locale; reset() drops them when the account is cleared. */
    private val bonuses = ConcurrentHashMap<String, Any>()

    /** The player's bonuses in [locale]: the list loaded before unless [forceRefresh], else a new request. */
    fun getPlayerBonuses(locale: String, forceRefresh: Boolean): Single<Any> =
        bonuses[locale]?.takeUnless { forceRefresh }?.let { Single.just(it) }
            ?: userRestManager.getPlayerBonuses(locale, true).doOnSuccess { bonuses[locale] = it }

    fun reset() = bonuses.clear()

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
