/*
 * UserSessionManager ties a tab's lifecycle to session and configuration work. On create it sends
 * the install event unless the preference flag is already true. On resume it starts initialization
 * and subscribes to a config stream and a login stream, both on io or background schedulers,
 * collecting them in disposables. On pause it clears userInteractor's subscriptions and disposes
 * subscription. The config stream runs UserConfigHandler on each config before SessionSyncAction's
 * Completable. The login stream reaches UserSessionHandler2 only for tokens that differ from
 * userId, which that handler then updates. The suspend extensions reach the REST managers through
 * the public properties.
 */
package app.consent

import app.core.concurrency.RxSchedulers
import app.core.rx.subscribeAndForget
import app.featureflags3.UserDataConfigProvider
import app.filters2.SseStreamClient
import app.limits2.PlayerLimitsManager
import io.reactivex.rxjava3.kotlin.plusAssign
import app.network3.CookieInterceptor
import app.network3.OriginInterceptor
import app.payments.BaseApiClient
import app.payments.ConfigFetchingApiClient
import app.featureflags3.UserDataConfig
import io.reactivex.rxjava3.core.Completable
import app.payments.InterceptingApiClient
import raf.api.RafApiService
import app.payments.TokenFetchingApiClient
import app.payments.UserApiService
import app.promotions.api.PromotionsRepository
import app.remotemessages.RemoteMessagesManager
import app.remotemessages.UserInboxPresenter
import app.snackbar2.ConfigSnackbarPresenter
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import com.norrivia.user.data.model.IncomeAccessEventType
import com.norrivia.user.pref.IncomeAccessPreferencesManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kyc.KycDependencies
import lifecycle.TabLifecycleObserver
import timber.log.Timber
import useraccount.AccountStorage

internal class UserSessionManager(
    val userInteractor: UserDataRefresher,
    val userApiInterceptor: CookieInterceptor,
    val originInterceptor: OriginInterceptor,
    private val userManagerInitializer: UserManagerInitializer,
    val userRestManager: UserApiService,
    private val kycRestManager: ConfigFetchingApiClient,
    private val configProvider: UserDataConfigProvider,
    val userManager: UserManager,
    val limitsManager: PlayerLimitsManager,
    private val seonRestManager: TokenFetchingApiClient,
    val registrationKycManager: KycDependencies,
    val iovationManager: IovationManager,
    private val incomeAccessPreferencesManager: IncomeAccessPreferencesManager,
    private val incomeAccessRestManager: InterceptingApiClient,
    val biometricAuthApiManager: BiometricAuthApiManager,
    val userAccountManager: AccountStorage,
    private val rxSchedulers: RxSchedulers,
    private val userSseManager: SseStreamClient,
    val referFriendRestManager: RafApiService,
    val staticPromotionsRestManager: PromotionsRepository,
    userMessagesInteractor: RemoteMessagesManager,
    inboxInteractor: UserInboxPresenter,
    realityCheckInteractor: ConfigSnackbarPresenter,
    val wafManager: WafTokenManager
) : TabLifecycleObserver(*listOfNotNull(userMessagesInteractor, inboxInteractor, realityCheckInteractor).toTypedArray()) {

    /**
     * This class only disposes and nulls it on pause.
     */
    var subscription: Disposable? = null
    /**
     * Token of the last session passed to UserSessionHandler2; while null, a login event with a
     * null token is filtered out as a repeat.
     */
    var userId: String? = null

    /** The KYC (0), SEON (1) or Income Access (2) client, whose config the session's config sync hands on. */
    fun configClient(kind: Int): BaseApiClient<UserDataConfig, *> = when (kind) {
        // Any kind other than 0 or 1, such as -1 or 7, falls through to incomeAccessRestManager.
        0 -> kycRestManager
        1 -> seonRestManager
        else -> incomeAccessRestManager
    }

    /** The user session kept for the camera dispatcher's store step (app.camera.TaggedDispatcher's last kind). */
    val userStore = store.UserStore()

    override fun handleCreate() {
        super.handleCreate()
        // A null flag counts as not sent. The flag is written before the request, so later creates
        // never resend the event, whatever the request's result.
        if (incomeAccessPreferencesManager.isInstallEventSent != true) {
            incomeAccessPreferencesManager.isInstallEventSent = true
            incomeAccessRestManager.sendEvent(IncomeAccessEventType.INSTALLATION).subscribeAndForget()
        }
    }

    override fun handlePause() {
        // This drops the login sync, retry and player-details subscriptions that UserConfigHandler
        // added for the current resume.
        userInteractor.disposables.clear()
        subscription?.dispose()
        subscription = null
        super.handlePause()
    }

    /**
     * Each resume creates a new UserConfigHandler and new SessionSyncAction instances, so a login
     * sync held by an earlier handler is cancelled only through the
     * userInteractor.disposables.clear done on pause.
     */
    override fun handleResume() {
        super.handleResume()

        disposables += userManagerInitializer.initialize().subscribeAndForget()

        // UserConfigHandler runs for each config first. The config syncs (the API clients and
        // refer-a-friend, SessionSyncAction) then run one after another, in emission order.
        disposables += configProvider.configFlow.asFlowable().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext(UserConfigHandler(this))
            .concatMapCompletable { config -> SessionSyncAction(this).apply(config) as Completable }
            .subscribe({}, Timber::e)

        // Every login event updates account storage and runs SessionSyncAction, even for a repeat
        // token. For example, a second emission with token A after A was handled stops at the
        // filter and never reaches UserSessionHandler2.
        disposables += userManager.getLoginEventsOnIo()
            .subscribeOn(rxSchedulers.background)
            .observeOn(rxSchedulers.background)
            .doOnNext { userAccountManager.onUserChanged(it) }
            .doOnNext(SessionSyncAction(this))
            .filter { it.token != userId }
            .subscribe(UserSessionHandler2(this), Timber::e)

        userInteractor.start()
    }
}
