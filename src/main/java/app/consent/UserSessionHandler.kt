/*
 * UserSessionHandler is one RxJava Function, Consumer and BiConsumer whose behaviour is picked by
 * the kind fixed at construction, so each instance is one step of a UserRepository login, session
 * or bonus flow. Consumer kinds refresh bonus state, track a registration or merge balance or user
 * data into the login events. Function kinds turn a login response, session, config, error or flag
 * pair into the next Single, Completable or value. The BiConsumer handles a biometric check by
 * logging in again or clearing the stored session, and SessionStepFunction supplies that re-login
 * step.
 */
package app.consent

import app.config.ClientConfig
import app.user.session.EmptyUserSession
import app.user.session.UserCredentials
import app.user.session.UserSession
import app.dispatch7.TaggedDispatcher
import app.payments.UserApiService
import app.payments.UserCalls
import common.result.BingoProvider
import common.result.Success
import com.google.android.gms.internal.measurement.V1_2
import com.norrivia.user.data.biometric.BiometricAuthResult
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.data.model.IncomeAccessEventType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.rest.model.requests.ApiCreateZendeskJwtBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiSetLocaleBodyRequest
import common.errors.ErrorFunction
import common.result.LaunchEmpty
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.schedulers.Schedulers
import notifications7.TaggedDelegate
import app.user.api.UserApi
import network.BaseRestManager
import network.RestCallFunction
import rx.extensions.bindTo
import timber.log.Timber
import token.TokenCallable
import user.model.mapping.toUserData
import user.model.mapping.toUserDetails
import user.model.mapping.updateState
import user.model.mapping.userIdentifier
import useraccount.AccountSessionTask

/**
 * The value given to any method must have the type that this kind casts to, or the cast throws
 * ClassCastException.
 */
class UserSessionHandler(
    val viewModel: UserRepository,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any>, BiConsumer<Any, Any> {

    /**
     * Kinds 2, 7 and 11 are handled here, and any other kind treats the value as UserData.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val balance = value as UserBalance
                val bonusStateHolder = viewModel.bonusEligibilityManager
                // Collects the IDs of bonus-money accounts into a sorted set, so duplicates
                // collapse and order does not matter. Accounts [A bonus, B real, C bonus] give {A,
                // C}, and null accounts give null.
                val currentBonusIds = balance.accounts
                    ?.filter { it.type == BalanceAccountType.BONUS_MONEY }
                    ?.mapNotNull { it.accountId }
                    ?.toCollection(java.util.TreeSet<Any?>())
                val state = bonusStateHolder.stateSubject
                val completable: Completable
                if (currentBonusIds != null && currentBonusIds.isNotEmpty()) {
                    val current = state.value
                    // A pending empty state always triggers a reload; otherwise only a changed set does
                    if (current == null || current.result !is LaunchEmpty) {
                        val knownIds = bonusStateHolder.bonusIds
                        // Together the two containsAll checks test set equality. Known {A, C}
                        // against current {C, A} skips the reload. Current {A} fails the second
                        // check and reloads.
                        if (knownIds != null && knownIds.containsAll(currentBonusIds)) {
                            if (currentBonusIds.containsAll(bonusStateHolder.bonusIds!!)) {
                                com.launchdarkly.sdk.android.J_2.q(Completable.complete())
                                return
                            }
                        }
                        // While the state is LaunchEmpty this assignment is skipped, so bonusIds
                        // keeps its earlier value.
                        bonusStateHolder.bonusIds = currentBonusIds
                    }
                    val restManager = bonusStateHolder.userRestManager
                    // Fetches bonus data through UserCalls step 3 on the repository's API, mapping
                    // the response body.
                    val call = UserApiService.mapResponseBody(
                        restManager.getApi().flatMap(UserCalls(restManager, 3))
                    )
                    // Each successful result is wrapped in Success and pushed to stateSubject.
                    val withState = io.reactivex.rxjava3.internal.operators.single.g_2(
                        call,
                        Consumer<Any> { state.onNext(BingoProvider<Nothing>(Success(it))) },
                        2
                    )
                    val withError = io.reactivex.rxjava3.internal.operators.single.g_2(
                        withState,
                        TaggedDispatcher(3, bonusStateHolder),
                        0
                    )
                    // Only completion matters to the caller, so the fetched value is dropped here.
                    completable = withError.ignoreElement()
                } else {
                    bonusStateHolder.bonusIds = null
                    // Publishing LaunchEmpty makes the next non-empty balance reload, whatever IDs
                    // were known.
                    state.onNext(BingoProvider(LaunchEmpty()))
                    completable = Completable.complete()
                }
                com.launchdarkly.sdk.android.J_2.q(completable)
            }

            7 -> {
                val session = value as UserSession
                // Reports a registration event for the account of the session just produced.
                val type = IncomeAccessEventType.REGISTRATION
                val accountId = session.accountId
                val completable = viewModel.trackIncomeAccessEvent(type, accountId)
                com.launchdarkly.sdk.android.J_2.q(completable)
            }

            11 -> {
                val balance = value as UserBalance
                viewModel.loginEvents.updateState(balance = balance)
            }

            else -> {
                val data = value as UserData
                viewModel.loginEvents.updateState(userData = data)
            }
        }
    }

    /**
     * Each kind returns the next source or value in its chain.
     */
    override fun apply(value: Any): Any {
        val repository = viewModel
        return when (kind) {
            0 -> {
                val response = value as LoginResponse
                // A failed load becomes EmptyUserSession, so the zip still pairs the stored
                // session with the login response.
                val storedSession = repository.accountManager.loadSession().onErrorReturnItem(EmptyUserSession())
                Singles.zip(storedSession, Single.just(response))
            }

            1 -> {
                val credentials = value as UserSession?
                val restManager = repository.userRestManager
                // Null credentials throw here; the identifier comes from the session's own
                // mapping.
                val userIdentifier = credentials!!.userIdentifier()
                val details = credentials.details
                val email = details?.email
                val userId = credentials.accountId
                // The email is null when the session has no details.
                val request = ApiCreateZendeskJwtBodyRequest(userIdentifier, email, userId)
                val call = restManager.getApi().flatMap(V1_2(restManager, 22, request) as Function<UserApi, Single<Any>>)
                // The Zendesk JWT response is mapped through ZendeskJwtMapper.DEFAULT once the
                // prepared call succeeds.
                io.reactivex.rxjava3.internal.operators.single.i_2(
                    BaseRestManager.prepareCall(call),
                    ZendeskJwtMapper.DEFAULT,
                    1
                )
            }

            3 -> {
                val config = value as ClientConfig
                val tokenSource = repository.tokenSource
                // The token is read on the IO scheduler, and a failed read is replaced by a
                // fallback item so it cannot fail the zip.
                val token = Single.fromCallable(TokenCallable(5, tokenSource))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem("")
                val deviceInfo = repository.deviceInfoProvider.load()
                val clientInfo = repository.clientInfoProvider.load(config.appName, config.appVersion)
                // Emits the token, device info and client info as a triple only after all three
                // succeed.
                Singles.zip(token, deviceInfo, clientInfo)
            }

            4 -> {
                val error = value as Throwable
                // Logs the error, then runs delayedRetry(false, 0L) with its result mapped through
                // ErrorFunction(2, error).
                Timber.e(error)
                io.reactivex.rxjava3.internal.operators.single.i_2(
                    repository.delayedRetry(false, 0L),
                    ErrorFunction(2, error),
                    1
                )
            }

            5 -> repository.processSession(value as UserSession)

            6 -> {
                val response = value as LoginResponse
                val loginEvents = repository.loginEvents
                val details = response.toUserDetails()
                val data = response.toUserData()
                // A response without a session ID throws here. The login state is then updated at
                // once, while the session is stored only when the returned Single is subscribed.
                val sessionId = response.sessionId!!
                loginEvents.updateState(userData = data, details = details, sessionId = sessionId)
                val currentSessionId = response.sessionId
                val currentData = response.toUserData()
                val storage = repository.accountManager
                // fromCallable defers the storage write until subscription.
                Single.fromCallable(AccountSessionTask(storage, currentData, currentSessionId, null))
            }

            9 -> {
                val config = value as ClientConfig
                val restManager = repository.userRestManager
                // The config must carry a language, or this throws.
                val request = ApiSetLocaleBodyRequest(config.language!!)
                restManager.getApi()
                    .flatMapCompletable(TaggedDelegate(18, request) as Function<UserApi, Completable>)
                    .bindTo(repository)
            }

            10 -> {
                val (firstCondition, secondCondition) = value as Pair<Boolean, Boolean>
                // For example, (true, false) with the popup not yet shown gives true, while (true,
                // true) or an already shown popup gives false.
                firstCondition && !secondCondition && !repository.userPreferencesManager.isLastLoginPopupShown
            }

            else -> {
                val data = value as UserData
                // Any other kind persists the given user data.
                repository.accountManager.saveUserData(data)
            }
        }
    }

    /**
     * A null result is treated like any other non-success result.
     */
    override fun accept(result: Any, error: Any) {
        val biometricResult = result as BiometricAuthResult?
        val repository = viewModel
        if (biometricResult is BiometricAuthResult.Success) {
            val completable = repository.accountManager.loadSession()
                .flatMapCompletable(SessionStepFunction(repository, 9))
            com.launchdarkly.sdk.android.J_2.q(completable)
        } else {
            val storage = repository.accountManager
            // Any other result clears the stored session on the IO scheduler, then runs refresh
            // action 8 on completion or error.
            val clearAction: Completable = Completable.fromAction(AccountSessionTask(storage, 1))
            val completable = clearAction
                .subscribeOn(Schedulers.io())
                .doOnEvent { SessionRefreshAction(repository, 8).accept(it ?: Unit) }
            com.launchdarkly.sdk.android.J_2.q(completable)
        }
        // Emitted when the check failed; a successful one publishes the session its login gives instead.
        if (biometricResult !is BiometricAuthResult.Success) repository.loginEvents.onNext(EmptyUserSession())
    }
}

/**
 * The session steps that need the repository (the biometric result above). Step 9: the stored session, which the
 * biometric prompt unlocked, logs in again with its own credentials, as UserRepository.loginWithBiometrics does with
 * the account's.
 */
fun SessionStepFunction(repository: UserRepository, step: Int): Function<UserSession, CompletableSource> =
    Function { session ->
        when (step) {
            // Only step 9 does work. The login's value is ignored, and any other step completes at
            // once.
            9 -> repository.login(UserCredentials(session.username, session.password)).ignoreElement()
            else -> Completable.complete()
        }
    }
