/*
 * Gathers small login-pipeline steps into one class whose integer type picks the step, acting on
 * the shared UserRepository. As a Function, apply turns login responses into sessions, saves data,
 * details or credentials through accountManager, and pairs saves with config. Its type 10 branch
 * computes a Boolean condition for the biometric-login popup. As a Consumer, accept applies side
 * effects: loginEvents state updates, the user id, cache invalidation and event tracking. The two
 * methods share type values only by number, so a type meant for apply falls into accept's UserData
 * default if accepted.
 */
package app.consent

import app.featureflags3.UserDataConfig
import app.user.session.UserCredentials
import app.user.session.UserSession
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.data.model.IncomeAccessEventType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.LoginResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import sessionrx.withCompletableSessionHandling
import user.model.mapping.toUserDetails
import user.model.mapping.updateState

/**
 * apply handles types 0, 3, 4, 6, 9 and 10 and treats any other value as UserData. accept handles
 * 1, 2, 5, 7, 8 and 11, also defaulting to UserData.
 */
internal class LoginStepAction(private val base: UserRepository, private val type: Int) :
    io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun apply(t: Any): Any {
        val repo = base
        when (type) {
            0 -> {
                val (credentials, response) = t as Pair<UserCredentials, LoginResponse>
                // Passes true as the third argument, whereas SessionRefreshAction type 4 uses the
                // two-argument form.
                return repo.processLoginResponse(credentials, response, true)
            }

            3 -> {
                val session = t as UserSession
                // The session is mapped in once its data is saved. combineLatest emits nothing
                // until both sources have emitted, then pairs the session with each later config
                // value.
                return Observables.combineLatest(
                    repo.accountManager.saveUserData(session.data)
                        .toObservable()
                        .map { _ -> session },
                    kotlinx.coroutines.rx3.d_2.b(repo.userDataConfigProvider.configFlow),
                )
            }

            4 -> {
                val response = t as LoginResponse
                // clearSession errors become UserCredentials.EMPTY, so the response still reaches
                // the next step as the pair's second element.
                return Singles.zip(
                    repo.accountManager
                        .clearSession()
                        .onErrorReturnItem(UserCredentials.EMPTY),
                    Single.just(response),
                )
            }

            6 -> {
                val response = t as LoginResponse
                // Saves the details mapped from the response, then passes the original
                // LoginResponse on rather than the save result.
                return repo.accountManager
                    .saveUserDetails(response.toUserDetails())
                    .map { response }
            }

            9 -> {
                val credentials = t as UserCredentials
                // doOnEvent runs SessionRefreshAction type 8 on completion and on error. On
                // completion it receives null, replaced by Unit, which tears the session down to
                // EmptyUserSession. Credentials are saved only after clearUser completes, since an
                // error skips andThen.
                return repo.accountManager.clearUser()
                    .subscribeOn(Br.f_2.c)
                    .doOnEvent { SessionRefreshAction(repo, 8).accept(it ?: Unit) }
                    .andThen(repo.accountManager.saveCredentials(credentials))
                    .ignoreElement()
                    .withCompletableSessionHandling(repo)
            }

            10 -> {
                val (session, config, biometricStatus) =
                    t as Triple<UserSession, UserDataConfig, BiometricStatus>
                // True only if all hold: logged in, biometrics enabled in config, supported but
                // not yet enabled on the device, popup not yet shown, biometricLoginEnabled not
                // explicitly false, and isEligible false. For example, a null
                // biometricLoginEnabled with everything else met gives true.
                return (session.isLoggedIn && config.isBiometricEnabled && biometricStatus.isSupported && !biometricStatus.isEnabled && !repo.userPreferencesManager.isBiometricLoginPopupShown && session.data.biometricLoginEnabled != false && !brivomex.WelmeRixManager.isEligible(session, config))
            }

            else -> {
                val data = t as UserData
                return repo.accountManager.saveUserData(data)
            }
        }
    }

    override fun accept(v: Any) {
        val repo = base
        when (type) {
            1 -> {
                val balance = v as UserBalance
                repo.loginEvents.updateState(balance = balance)
            }

            // The cast throws for a non-Disposable value. Otherwise the disposable is neither kept
            // nor disposed.
            5 -> {
                // nothing to do with the value
                v as io.reactivex.rxjava3.disposables.Disposable
            }

            2 -> {
                val details = v as UserDetails
                repo.updateUserId(details.userId)
            }

            7 -> {
                val data = v as UserData
                repo.lastSessionCheckMillis = System.currentTimeMillis()
                // The token comes from loginEvents' current value, unlike
                // LoginSessionSetup.accept. With no current value the key contains "null".
                val r = "checkLoginSession(${repo.loginEvents.value?.token})"
                synchronized(repo.restHandler) {
                    repo.restHandler.invalidate(r)
                }
            }

            8 -> {
                val userCredentials = v as UserCredentials
                com.launchdarkly.sdk.android.J_2.q(
                    repo.trackIncomeAccessEvent(
                        eventType = IncomeAccessEventType.REGISTRATION,
                        affiliateSystemId = userCredentials.accountId,
                    )
                )
            }

            11 -> {
                val session = v as UserSession
                // Missing details start from a default UserDetails. loginEvents is updated in this
                // same call with the same copies handed to both saves.
                val details = (session.details ?: UserDetails()).copy(isRegion = true)
                val data = session.data.copy(hasSetPin = true)
                com.launchdarkly.sdk.android.J_2.r(repo.accountManager.saveUserDetails(details))
                com.launchdarkly.sdk.android.J_2.r(repo.accountManager.saveUserData(data))
                repo.loginEvents.updateState(userData = data, details = details)
            }

            else -> {
                val data = v as UserData
                repo.loginEvents.updateState(userData = data)
            }
        }
    }
}
