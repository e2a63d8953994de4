package app.consent

import app.user.session.UserSession
import app.user.session.UserSessionData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** RequestSupplier variant 4's step: the [kind] 1 (the only one) reloads the session it gets from the server. */
class RepositoryMapper(val repository: UserRepository, val kind: Int) : Function<UserSession, Single<UserSession>> {

    override fun apply(session: UserSession): Single<UserSession> =
        repository.userRestManager.getUserSession((session as? UserSessionData)?.userId)
}
