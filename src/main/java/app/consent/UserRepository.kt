package app.consent

import app.core.concurrency.RxSchedulers
import app.core.rx.subscribeIgnoringErrors
import app.featureflags3.UserDataConfigProvider
import app.network3.CookieInterceptor
import app.payments.InterceptingApiClient
import app.payments.ConfigFetchingApiClient
import app.payments.UserApiService
import app.user.session.EmptyUserSession
import app.user.session.UserCredentials
import app.user.session.UserLimit
import app.user.session.UserSession
import app.user.session.UserSessionData
import app.user.session.VerificationDocument
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.UserTransaction
import user.notice.SeonData
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.ApiRegulatorDataBodyRequest
import com.norrivia.user.data.rest.model.ApiRegulatorData
import com.norrivia.user.data.rest.model.ApiIdentityProvider
import com.norrivia.user.data.rest.model.requests.IdentityProviderBodyRequest
import app.dispatch6.MultiTaskHandler
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.model.UserLimitType
import com.norrivia.user.data.model.IncomeAccessEventType
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.pref.RegistrationKycPreferencesManager
import com.norrivia.user.pref.UserPreferencesManager
import common.result.Failure
import common.result.Outcome
import common.result.Success
import domain.DomainUserManager
import domain.ProfileLocalStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.core.Single
import com.norrivia.user.data.model.WithdrawalResponseData
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import userdata.UserDetailsDataSource
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import org.joda.time.Duration
import rest.cache.RestCache
import sessionrx.withCompletableSessionHandling
import sessionrx.withSessionHandling
import useraccount.AccountStorage
import user.model.mapping.toUserData
import user.model.mapping.mergeDetails
import user.model.mapping.updateState
import com.norrivia.user.data.model.PlayerDetailsFieldType
import user.model.mapping.toUserDetails
import brivomex.BonusStateHolder
import brivomex.WelmeRixManager
import java.util.concurrent.TimeUnit

/**
 * Serves as the user, domain-user, initializer and profile store at once, and keeps the latest
 * login session in loginEvents.
 */
class UserRepository(val userRestManager: UserApiService, private val kycRestManager: ConfigFetchingApiClient, private val incomeAccessRestManager: InterceptingApiClient,
                     val accountManager: AccountStorage, val userPreferencesManager: UserPreferencesManager,
                     val userApiInterceptor: CookieInterceptor, val userDataConfigProvider: UserDataConfigProvider,
                     private val iovationManager: IovationManager, val restHandler: RestCache,
                     registrationKycPreferencesManager: RegistrationKycPreferencesManager,
                     val bonusEligibilityManager: BonusStateHolder,
                     private val biometricAuthApiManager: BiometricAuthApiManager,
                     val welmeRixManager: WelmeRixManager,
                     private val rxSchedulers: RxSchedulers,
                     val seonManager: SeonFraudService,
                     val wafManager: WafTokenManager) : UserManager, DomainUserManager, UserManagerInitializer, ProfileLocalStore, UserDetailsDataSource {

    /**
     * Holds 0 until a delayed login-session fetch or a session-id refresh succeeds.
     */
    var lastSessionCheckMillis: Long = 0

    /** The user server's client. */
    val api: UserApiService
        get() = userRestManager

    /** The KYC client (the ID card scan's API). */
    val services: ConfigFetchingApiClient
        get() = kycRestManager

    /**
     * A BehaviorSubject replays the last session to each new subscriber and stays empty until the
     * first onNext.
     */
    val loginEvents: BehaviorSubject<UserSession> = BehaviorSubject.create()

    /** The session updates that RequestSupplier's variant 4 reloads from: [loginEvents]. */
    val updatesSubject: BehaviorSubject<UserSession>
        get() = loginEvents

    /**
     * Starts at construction time and moves to the subscribe time of each refreshSessionId run.
     */
    val sessionState = BehaviorSubject.createDefault(System.currentTimeMillis())

    fun sendWithConfig(value: String) {
        // Only the first config is used, and the Single fails if the flow completes without
        // emitting one.
        val configSingle = userDataConfigProvider.configFlow.asObservable().firstOrError()
        // Pairs the first available config with the given value before sending it
        val request = configSingle.map { config -> config to value }
                .flatMapCompletable { (config, data) -> incomeAccessRestManager.send(config, data) }
                .subscribeOn(rxSchedulers.background)
        J_2.q(request)
    }

    /**
     * A successful login stores [credentials] as the device's account with the session's id, data and details
     * (processLoginResponse), then publishes the session on loginEvents and fetches its balance (delayedRetry).
     */
    fun login(credentials: UserCredentials): Single<UserSession> = userRestManager.login(credentials)
            .flatMap { response -> accountManager.saveCredentials(credentials).flatMap { processLoginResponse(credentials, response) } }
            .flatMap { session -> session.sessionId?.let { accountManager.saveSessionId(it).map { session } } ?: Single.just(session) }
            .doOnSuccess { loginEvents.onNext(it) }
            .doOnSuccess { delayedRetry(false, 0L).subscribeIgnoringErrors() }

    /**
     * Deferring makes each subscription issue its own balance request.
     */
    fun fetchUserBalance() = Single.defer { userRestManager.getUserBalance() }.withSessionHandling(this)

    /**
     * The user id in the key keeps sessions of different users apart. A completed check becomes
     * NO_LIMIT, and an error becomes a Failure Outcome, so this Single does not emit an
     * error.
     */
    fun checkLoginSession() = restHandler.cachedRequest(
            "checkLoginSession(${(loginEvents.value as UserSessionData?)?.userId})",
            userRestManager.checkLoginSession()
                    .toSingleDefault(Outcome(Success(UserLimit(UserLimitType.NO_LIMIT, null))))
                    .onErrorResumeNext { Single.just(Outcome(Failure(it))) },
            Duration.standardSeconds(55L).millis,
            false)

    /**
     * Clearing runs on the io scheduler, never on the caller's thread.
     */
    fun clearAccountAsync(): Completable = Completable.fromAction(accountManager::clearAll).subscribeOn(Schedulers.io())

    fun fetchUserProfile() = Single.defer { userRestManager.getUserProfile() }.withSessionHandling(this)

    fun fetchUserDetails() = userRestManager.getUserDetails().map { it.data!! }

    /**
     * Waits retryDelayMillis before one fetch. singleOrError fails if that fetch yields nothing.
     */
    fun delayedRetry(loginSessionExists: Boolean, retryDelayMillis: Long) =
            Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, Schedulers.io())
                    .flatMap { LoginSessionSetup(this, loginSessionExists, 0).apply(it) as Observable<*> }
                    .doOnNext { lastSessionCheckMillis = System.currentTimeMillis() }
                    .singleOrError()
                    .withSessionHandling(this)

    override fun getKycVerifiedAt(): Long? = accountManager.getKycVerifiedAt()

    /**
     * The cache key carries the current user id. forceRefresh passes 0 rather than 2 as the
     * duration argument.
     */
    fun getPlayerBonuses(locale: String, forceRefresh: Boolean) = restHandler.cachedRequest(
            "getPlayerBonuses(${accountManager.getUser()?.userId})",
            Single.defer { welmeRixManager.getPlayerBonuses(locale, forceRefresh) }.withSessionHandling(this),
            Duration.standardSeconds(if (forceRefresh) 0L else 2L).millis,
            false)

    override fun getLoginEventsOnIo(): Observable<UserSession> = loginEvents.subscribeOn(Schedulers.io())

    /** The user's session, again on every login, refresh and logout. */
    override fun observeUser(): Observable<UserSession> = loginEvents

    override fun pushState() {
        loginEvents.value?.let(loginEvents::onNext)
    }

    override fun fetchPlayerDetails(fields: List<PlayerDetailsFieldType>): Completable =
        Single.defer { userRestManager.getUserDetails(fields.joinToString(",")) }.withSessionHandling(this)
            .doOnSuccess { response -> loginEvents.value?.let { loginEvents.updateState(userData = it.data.mergeDetails(response.data!!)) } }
            .ignoreElement()

    /** The signed-in user's account id, again on every session that has one. */
    fun observeUserId(): Observable<String> = loginEvents.filter { it.accountId != null }.map { it.accountId }

    /**
     * The returned Completable covers only the biometric sync, not the cookie header update. At the start, before any
     * session is known, the stored session (or the empty one when none is stored) is published.
     */
    override fun initialize(): Completable {
        J_2.q(userRestManager.updateHeader("Cookie", userApiInterceptor.buildCookieHeader()))
        if (!loginEvents.hasValue()) {
            J_2.q(accountManager.loadSession().onErrorReturnItem(EmptyUserSession()).doOnSuccess(loginEvents::onNext).ignoreElement())
        }
        return syncBiometricAuthState().ignoreElement()
    }

    /**
     * The id is saved first, and the stored value is what reaches the interceptor. The WAF refresh
     * then runs, its completion is replaced by the id, and 300 ms pass before the check time is
     * stamped. Any failure clears the stored id.
     */
    fun refreshSessionId() = restHandler.cachedRequest(
            "refreshSessionId(${accountManager.getAccount()?.name})",
            accountManager.getAccountSingle()
                    .doOnSubscribe { sessionState.onNext(System.currentTimeMillis()) }
                    .flatMap { account -> userRestManager.refreshSessionId(account) }
                    .flatMap { sessionId -> accountManager.saveSessionId(sessionId) }
                    .doOnSuccess { userApiInterceptor.cookieValue = it }
                    .flatMap { sessionId -> wafManager.refreshToken().toSingleDefault(sessionId) }
                    .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .doOnSuccess { lastSessionCheckMillis = System.currentTimeMillis() }
                    .doOnError { accountManager.clearSessionId() },
            Duration.standardSeconds(16L).millis,
            true)

    /**
     * A fingerprint failure fails the registration before any request is sent.
     */
    fun register(registrationData: UserRegistrationData): Single<Boolean> = userDataConfigProvider.configFlow.asObservable()
            .firstOrError()
            .flatMap { _ -> seonManager.fetchDeviceSession() }
            .flatMap { seonData -> userRestManager.register(registrationData, (seonData as SeonData).session) }

    /**
     * Preferences are written only on success, and errors pass through unchanged.
     */
    fun syncBiometricAuthState() = biometricAuthApiManager.observeBiometricStatus()
            .firstOrError()
            .doOnSuccess { state -> userPreferencesManager.setBiometricAuthState(state) }

    /**
     * Whether the biometric login opt-in popup is due, again on every session, user-server config and biometric status
     * (LoginStepAction 10's rule).
     */
    override fun shouldShowBiometricPopup(): Observable<Boolean> = Observables.combineLatest(loginEvents,
            userDataConfigProvider.configFlow.asObservable(), biometricAuthApiManager.observeBiometricStatus())
            .map { LoginStepAction(this, 10).apply(it) as Boolean }

    /**
     * Whether the last-login info popup is due, again on every session and user-server config (UserSessionHandler 10's
     * rule: the config has the popup and the session knows when its player last logged in).
     */
    override fun shouldShowLastLoginPopup(): Observable<Boolean> = Observables.combineLatest(
            userDataConfigProvider.configFlow.asObservable().map { it.hasLastLoginPopup },
            loginEvents.map { it.details?.lastSession?.loginTime == null })
            .map { UserSessionHandler(this, 10).apply(it) as Boolean }

    /** The biometric login: logs in again with the credentials stored on the device's account, which the prompt unlocked. */
    fun loginWithBiometrics(): Single<UserSession> = accountManager.getAccountSingle()
            .flatMap { account -> login(UserCredentials(account.name, accountManager.accountManager.getPassword(account).orEmpty())) }

    /** Keeps a completed registration's credentials in the account store, as a login does. */
    fun saveRegistrationResult(result: user.RegistrationResult): Single<Any> =
            accountManager.saveCredentials(UserCredentials(result.username, result.password))

    fun uploadVerificationDocument(verificationDocument: VerificationDocument): Completable =
            userRestManager.uploadDocument(verificationDocument).withCompletableSessionHandling(this)

    /**
     * If no session was ever published, this waits for one before resetting bonuses.
     */
    fun clearAccount(): Completable = clearAccountAsync()
            .andThen(getLoginEventsOnIo().firstOrError())
            .doOnSuccess { welmeRixManager.reset() }
            .ignoreElement()

    fun saveKycLocalVerificationState() = accountManager.saveKycLocalVerificationState()

    /**
     * Logs the user out: the server's logOut (RequestSupplier 1; a failure does not keep the user in), then the
     * stored account is cleared and, as on a failed session, the cookie is dropped and an empty session published.
     */
    fun logout(): Completable = Single.defer { RequestSupplier(1, this).get() as Single<*> }.ignoreElement().onErrorComplete()
        .andThen(clearAccount())
        .doOnEvent { SessionRefreshAction(this, 8).accept(it ?: Unit) }

    /**
     * loginEvents.value!! is read when the chain is built, before the action runs, so it throws if
     * no session exists yet.
     */
    fun reloadSessionAfter(action: Completable): Single<UserSession> = action.withCompletableSessionHandling(this)
            .toSingleDefault(loginEvents.value!!)
            .map { (it as UserSessionData).userId }
            .flatMap { userId -> userRestManager.getUserSession(userId) }
            .doOnSuccess { loginEvents.onNext(it) }

    /** The user's session as a flow, again on every login, refresh and logout. */
    val userFlow: Flow<UserSession>
        get() = loginEvents.asFlow()

    /** Fetches the signed-in user's session from the server again and publishes it on loginEvents. */
    fun refreshUser(): Completable = Completable.defer { reloadSessionAfter(Completable.complete()).ignoreElement() }

    override fun validateRegistration(validationData: ValidateRegistrationData): Single<Boolean> = userRestManager.validateRegistration(validationData)

    /** Asks the server to send the password reset e-mail to [email]; it sends one only to an account that exists. */
    fun sendResetPasswordEmailIfUserExists(email: String): Completable = userRestManager.sendResetPasswordEmail(email)

    @Suppress("UNCHECKED_CAST")
    override fun getWithdrawalEligibility(): Single<WithdrawalEligibilityData> =
        userRestManager.getWithdrawalEligibility().map { it as WithdrawalEligibilityData }

    override fun getSessionStatus(): Single<DepositEligibilityData> =
        userRestManager.getDepositEligibility().map { it as DepositEligibilityData }

    /** The withdrawal goes with a fresh SEON device session; the recipient is the account holder. */
    override fun withdraw(request: WithdrawalRequestData): Single<WithdrawalResponseData> = seonManager.fetchDeviceSession()
            .flatMap { seonData -> userRestManager.withdraw(request.amount, request.type, request.accountNumber, request.recipient, seonData as SeonData) }
            .map { it as WithdrawalResponseData }
            .withSessionHandling(this)

    override fun supplyBets(offset: Int) = historyPage(offset, 0)

    override fun supplyGames(offset: Int) = historyPage(offset, 1)

    override fun supplyVirtuals(offset: Int) = historyPage(offset, 2)

    override fun supplyTransactions(offset: Int) = historyPage(offset, 3)

    /** Pages are 20 entries long, the step the transactions list advances its offset by. */
    @Suppress("UNCHECKED_CAST")
    private fun historyPage(offset: Int, selector: Int): Single<List<UserTransaction>> =
            Single.defer { userRestManager.getHistoryPage(offset, 20, selector) }.map { it as List<UserTransaction> }.withSessionHandling(this)

    @Suppress("UNCHECKED_CAST")
    override fun fetchPlayerLimits(): Single<List<PlayerLimit>> = userRestManager.getPlayerLimits().map { it as List<PlayerLimit> }

    override fun setPlayerLimit(request: SetPlayerLimitRequest): Completable = userRestManager.setPlayerLimit(request)

    override fun cancelPlayerLimit(request: CancelPlayerLimitRequest): Completable = userRestManager.cancelPlayerLimit(request)

    override fun performTransactionAction(transactionId: String): Completable = userRestManager.cancelWithdrawal(transactionId)

    /** The user's data holds no phone prefixes, so callers fall back to the contact prefix. */
    override val encryptedPhonePrefixes: List<ApiPhonePrefix>?
        get() = null

    /** The signed-in user's contact data: the country prefix of their mobile number. */
    override val contacts: ApiContacts
        get() = ApiContacts(loginEvents.value?.details?.mobilePhoneCountryCode)

    /** Sends the account activation e-mail to [email] again. */
    fun sendActivationEmail(email: String): Completable = userRestManager.sendActivationEmail(email)

    /** The regulator's check of an identity number and birth date (the Brazil registration's first step). */
    @Suppress("UNCHECKED_CAST")
    fun validate(request: ApiRegulatorDataBodyRequest): Single<ApiRegulatorData> =
        UserApiService.mapResponseBody(userRestManager.getApi().flatMap { it.getRegulatorData(request) }) as Single<ApiRegulatorData>

    override fun getBetshops(): Single<List<ObneTia>> = userRestManager.getBetshops()

    override fun getPlayerBonuses2(language: String, useBonusV2Api: Boolean): Single<Any> =
            Single.defer { userRestManager.getPlayerBonuses(language, useBonusV2Api) }.withSessionHandling(this)

    override fun getBetlerPromotions(locale: String): Flow<List<ApiBetlerPromotion>> =
            Single.defer { userRestManager.getPlayerCampaigns(locale) }.withSessionHandling(this).toObservable().asFlow()

    override fun getPromotions(): Flow<List<ApiICorePromotion>> =
            Single.defer { userRestManager.getListOfPlayerPromotions() }.withSessionHandling(this).toObservable().asFlow()

    /** The session's user details (Unit while it has none); with [forceRefresh] the player's details are fetched first. */
    override fun getUserDetailsFlow(forceRefresh: Boolean): Flow<Any> =
            (if (forceRefresh) fetchPlayerDetails(PlayerDetailsFieldType.entries).andThen(loginEvents) else loginEvents)
                    .map<Any> { it.details ?: Unit }.asFlow()

    override fun updatePlayerPromotion(locale: String, action: BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<ApiBetlerPromotion> =
            flow { UpdatePromotionFlow(this@UserRepository, locale, action, promotionId).collect(this) }

    /** The opt-in request is ConsentActionSupplier's last branch, which answers with the player's promotions. */
    @Suppress("UNCHECKED_CAST")
    override fun optInPromotion(optInCode: String): Flow<List<ApiICorePromotion>> =
            Single.defer { ConsentActionSupplier(this, optInCode, 8).get() as Single<List<ApiICorePromotion>> }.withSessionHandling(this).toObservable().asFlow()

    override fun updateCookieHeader(): Completable = userRestManager.updateHeader("Cookie", userApiInterceptor.buildCookieHeader())

    override fun updatePhoneNumber(phoneNumber: String): Completable = userRestManager.updatePhoneNumber(phoneNumber)

    /** Stores [userId] on the signed-in account, where the stored user is read back from. */
    fun updateUserId(userId: Long?) {
        accountManager.getAccount()?.let { accountManager.accountManager.setUserData(it, accountManager.userIdKey, userId?.toString()) }
    }

    /** The device check's blackbox state (TaskCallable task 5, UserSessionHandler kind 3): the iovation manager's. */
    val tokenSource: app.user.data.BlackboxProvider
        get() = app.user.data.BlackboxProvider(iovationManager.context).also {
            it.ready = iovationManager.blackboxLoaded
            it.enabled = iovationManager.isEnabled
        }

    /** The identity provider's sign-in page for [request] (MultiTaskHandler's kind 6 asks the user API for it). */
    @Suppress("UNCHECKED_CAST")
    fun requestIdentityProvider(request: IdentityProviderBodyRequest): Single<ApiIdentityProvider> =
        UserApiService.mapResponseBody(userRestManager.getApi().flatMap { MultiTaskHandler(6, request).apply(it) as Single<*> }) as Single<ApiIdentityProvider>

    /** Sends the affiliate [eventType] for [affiliateSystemId]. */
    fun trackIncomeAccessEvent(eventType: IncomeAccessEventType, affiliateSystemId: String?): Completable =
        incomeAccessRestManager.sendEvent(eventType, affiliateSystemId)

    /**
     * The session a login [response] for [credentials] opens, once its data and details (with
     * [showPopup]) are saved.
     */
    fun processLoginResponse(credentials: UserCredentials, response: LoginResponse, showPopup: Boolean = true): Single<UserSession> {
        val session = UserSessionData(response.userId, credentials.username, credentials.password, response.sessionId,
                response.toUserData(), response.toUserDetails(), null, null, response.token)
        return (LoginSessionSetup(this, showPopup, 2).apply(session) as Single<*>).map { session }
    }

    /** Saves a [session]'s data and details, as a login's session is saved, and hands the session on (UserSessionHandler kind 5). */
    fun processSession(session: UserSession): Single<UserSession> =
        (LoginSessionSetup(this, true, 2).apply(session) as Single<*>).map { session }

    /** The device's description that UserSessionHandler kind 3 zips with the blackbox. */
    val deviceInfoProvider = DeviceInfoLoader()

    /** The client's name and version that UserSessionHandler kind 3 zips with the blackbox. */
    val clientInfoProvider = ClientInfoLoader()

    /**
     * The signed-in user's session as the server has it now (RequestSupplier variant 7, which runs it at most once in
     * 55 seconds).
     */
    fun refreshRequest(): Single<UserSession> =
        userRestManager.getUserSession((loginEvents.value as? UserSessionData)?.userId)

}
