/*
 * Two RxJava consumers act on behalf of a UserSessionManager. UserSessionHandler2 handles a new
 * session: it resets the limits cache, records the token as userId, passes the session to
 * registrationKycManager and refreshes userInteractor. UserConfigHandler applies each
 * UserDataConfig to the WAF manager, both interceptors and the iovation manager. It keeps one
 * login-driven promotions sync alive when sync is enabled. It also adds a delayed retry and a
 * player-details fetch to userInteractor.disposables, so UserSessionManager.handlePause cancels
 * all of them.
 */
package app.consent

import app.core.rx.subscribeAndForget
import app.core.rx.subscribeIgnoringErrors
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.kotlin.plusAssign
import app.user.session.UserSession
import com.norrivia.user.data.model.PlayerDetailsFieldType
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.rx3.rxCompletable

internal class UserSessionHandler2(
    private val manager: UserSessionManager
) : Consumer<UserSession> {

    override fun accept(it: UserSession) {
        manager.apply {
            limitsManager.resetCache()
            // The login stream in UserSessionManager drops events whose token equals userId, so
            // storing it here keeps the same token from being handled twice in a row.
            userId = it.token
            registrationKycManager.uploadDocumentOfEnChunk(it)

            userInteractor.refresh()
        }
    }
}

internal class UserConfigHandler(
    private val manager: UserSessionManager
) : Consumer<UserDataConfig> {

    /**
     * Stays null until a config with isUserSyncEnabled arrives; a later config without that flag
     * leaves the earlier sync running.
     */
    private var loginSyncDisposable: Disposable? = null

    override fun accept(config: UserDataConfig) {
        manager.apply {
            wafManager.initialize(config.wafIntegrationUrl, config.wafDomainName)
            userApiInterceptor.cookieName = config.sessionIdName
            originInterceptor.origin = config.originHeader
            iovationManager.initialize(config.useIovation)

            if (config.isUserSyncEnabled) {
                // switchMapCompletable cancels an unfinished promotions sync when a newer
                // logged-in event arrives. Each config with sync enabled replaces the previous
                // subscription in scope.
                loginSyncDisposable?.dispose()
                val loginSync = userManager.getLoginEventsOnIo()
                    .filter { user -> user.isLoggedIn }
                    .switchMapCompletable { rxCompletable { staticPromotionsSync(config) } }
                    .subscribeAndForget()
                loginSyncDisposable = loginSync
                userInteractor.disposables += loginSync
            }

            // The cast requires userManager to be a UserRepository, or it throws
            // ClassCastException; false and 200L fill delayedRetry's forceRefresh and maxAgeMillis
            // slots, as UserSessionMapper shows.
            userInteractor.disposables += (userInteractor.userManager as UserRepository).delayedRetry(false, 200L).subscribeIgnoringErrors()
            userInteractor.refresh()
            // Only these three fields are requested; the subscription joins
            // userInteractor.disposables, so a pause cancels it.
            val fields = listOf(
                PlayerDetailsFieldType.HAS_MADE_DEPOSIT,
                PlayerDetailsFieldType.KYC_CHECKED,
                PlayerDetailsFieldType.SHOULD_VERIFY_SMS
            )
            userInteractor.disposables += userInteractor.userManager.fetchPlayerDetails(fields).subscribeAndForget()
        }
    }
}
