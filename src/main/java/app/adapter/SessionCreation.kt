package app.adapter

import account.RegisteredUser
import app.consent.UserRepository
import app.user.session.UserSession
import app.user.session.UserSessionData
import auth.AuthToken
import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.core.Single

/**
 * The session TaggedHandler's kind 26 opens for a just-registered [user] with the sign-in [token] and the
 * [sessionId] it holds: a session of the user's id, published on the repository's login events like every
 * other session it opens.
 */
fun UserRepository.createSession(user: RegisteredUser, password: String?, token: AuthToken, sessionId: String?): Single<UserSession> {
    val session: UserSession = UserSessionData(user.accountId?.toLongOrNull(), null, password, sessionId, UserData(),
            null, null, null, token.value)
    return Single.just(session).doOnSuccess { loginEvents.onNext(it) }
}
