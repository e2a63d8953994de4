package session

import app.consent.UserRepository
import io.reactivex.rxjava3.core.Completable
import sessionrx.withCompletableSessionHandling

/**
 * [source] with the user repository's session handling: a request refused for an expired session refreshes the
 * session and runs once more.
 */
fun withSessionRetry(source: Completable, userRepository: UserRepository): Completable =
    source.withCompletableSessionHandling(userRepository)
