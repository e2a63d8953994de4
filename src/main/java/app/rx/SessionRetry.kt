package app.rx

import app.consent.UserRepository
import io.reactivex.rxjava3.core.Single
import sessionrx.withSessionHandling

/** The user request retried once after a session refresh when the server refuses an expired session. */
fun <T : Any> Single<T>.withUserRepository(userRepository: UserRepository): Single<T> =
    withSessionHandling(userRepository)

/** Same as [withUserRepository]. */
fun <T : Any> Single<T>.withUserSession(userRepository: UserRepository): Single<T> =
    withSessionHandling(userRepository)
