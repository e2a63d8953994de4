package app.consent

import app.user.session.UserCredentials
import app.user.session.UserSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The session steps that need the repository (UserSessionHandler's biometric result). Step 9: the stored session,
 * which the biometric prompt unlocked, logs in again with its own credentials, as UserRepository.loginWithBiometrics
 * does with the account's.
 */
fun SessionStepFunction(repository: UserRepository, step: Int): Function<UserSession, CompletableSource> =
    Function { session ->
        when (step) {
            9 -> repository.login(UserCredentials(session.username, session.password)).ignoreElement()
            else -> Completable.complete()
        }
    }
