/*
 * Groups UserRepository's session-refresh steps into one class, with type choosing the step. As a
 * Function, apply builds Rx sources: refreshing the session id on unauthorized errors, and saving
 * balance, data or details. It also fetches a device session and WAF token together and logs in
 * again from stored credentials. As a Consumer, accept handles outcomes: setting the user id,
 * syncing biometric state after an error, and pushing data into loginEvents. Its type 8 branch
 * clears local session state and emits an EmptyUserSession.
 */
package app.consent

import app.featureflags3.UserDataConfig
import app.rx.isUnauthorizedError
import app.user.session.EmptyUserSession
import app.user.session.UserCredentials
import app.user.session.UserSession
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.LoginResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import user.model.mapping.updateState

/**
 * apply handles types 0 to 5 and 9, with any other value treated as UserData. accept handles 6, 7,
 * 8 and 10, also defaulting to UserData.
 */
internal class SessionRefreshAction(
    private val owner: UserRepository,
    private val type: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun apply(v: Any): Any = with(owner) {
        when (type) {
            0 -> {
                val throwable = v as Throwable
                (if (throwable.isUnauthorizedError()) {
                    this.refreshSessionId().ignoreElement()
                } else {
                    Completable.complete()
                })
            }

            1 -> {
                val balance = v as UserBalance
                accountManager
                    .updateUserBalance(balance)
            }

            2 -> {
                val userDataConfig = v as UserDataConfig
                // zip emits the pair once both fetches succeed. Either failure fails the step.
                Singles.zip(
                    this
                        .seonManager
                        .fetchDeviceSession(),
                    this.wafManager
                        .fetchToken(userDataConfig.wafIntegrationUrl, userDataConfig.wafDomainName),
                )
            }

            3 -> {
                val session = v as UserSession
                val details = session.details
                // A session without details passes through with no save.
                if (details != null) {
                    accountManager
                        .saveUserDetails(details)
                        .map { session }
                } else {
                    Single.just(session)
                }
            }

            4 -> {
                val (userCredentials, loginResponse) = v as Pair<UserCredentials, LoginResponse>
                this.processLoginResponse(userCredentials, loginResponse)
            }

            5 -> {
                val userCredentials = v as UserCredentials
                // isBlank also treats a whitespace-only username or password as missing, failing
                // before any fetch or login.
                if (userCredentials.username.isBlank() || userCredentials.password.isBlank()) {
                    Single.error<Any>(
                        IllegalStateException("Unable to refresh session, missing credentials!")
                    )
                } else {
                    // The device-session and WAF fetch (this class's type 2) must succeed before
                    // login runs. Its result is discarded, and only login's output continues.
                    io.reactivex.rxjava3.internal.operators.observable.z_2(
                        kotlinx.coroutines.rx3.d_2.b(this.userDataConfigProvider.configFlow)
                    )
                        .flatMap { SessionRefreshAction(this, 2).apply(it) as Single<*> }
                        .flatMap { login(userCredentials) }
                }
            }

            9 -> {
                // Only the Triple's first two elements are read. session!! throws
                // NullPointerException for a null session, otherwise the step yields false.
                val (session, config) = v as Triple<UserSession?, UserDataConfig, *>
                session!!
                false
            }

            else -> {
                val data = v as UserData
                accountManager.saveUserData(data)
            }
        }
    }

    override fun accept(v: Any) {
        with(owner) {
            when (type) {

                6 -> {
                    val response = v as LoginResponse
                    updateUserId(response.userId)
                }

                8 -> {
                    // also called on completion, when there is no error (Unit then: Rx passes no null)
                    val throwable = v as? Throwable
                    logging.Log2.logger.e(throwable)
                    // Cookie and preferences are cleared before EmptyUserSession is emitted, so
                    // loginEvents observers see the logged-out session after local state is reset.
                    userApiInterceptor.cookieValue = null
                    userPreferencesManager.invalidate()
                    loginEvents.onNext(EmptyUserSession())
                }

                7 -> {
                    val errorResponse = v as Throwable
                    // The error is not inspected. Any error leads to syncBiometricAuthState.
                    com.launchdarkly.sdk.android.J_2.r(syncBiometricAuthState())
                }

                10 -> {
                    val (data, details) = v as Pair<UserData, UserDetails>
                    // Data and details go into loginEvents in a single updateState call.
                    loginEvents.updateState(userData = data, details = details)
                }

                else -> {
                    val data = v as UserData
                    loginEvents.updateState(userData = data)
                }
            }
        }
    }
}
