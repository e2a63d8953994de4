package app.flow

import app.support.model.SplashUser
import app.user.session.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The splash screen's view of the user stream: each session as a SplashUser, a guest when not
 * logged in, with the session's account id. The user provider builds it with kind 2.
 */
class FlowTransform(private val upstream: Flow<UserSession>, val kind: Int) : Flow<SplashUser> {

    override suspend fun collect(collector: FlowCollector<SplashUser>) {
        upstream.collect { user -> collector.emit(SplashUser(!user.isLoggedIn(), user.accountId)) }
    }
}
