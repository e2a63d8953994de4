package sessionrx

import app.consent.UserRepository
import app.rx.isUnauthorizedError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A request the server refuses for an expired session (401) refreshes the session id through
 * [userRepository] and runs once more; other errors pass through.
 */
fun <T : Any> Single<T>.withSessionHandling(userRepository: UserRepository): Single<T> =
    onErrorResumeNext { error ->
        if (error.isUnauthorizedError()) userRepository.refreshSessionId().flatMap { this } else Single.error(error)
    }

/** [withSessionHandling] for a request that yields no value. */
fun Completable.withCompletableSessionHandling(userRepository: UserRepository): Completable =
    onErrorResumeNext { error ->
        if (error.isUnauthorizedError()) userRepository.refreshSessionId().ignoreElement().andThen(this) else Completable.error(error)
    }
