package app.realtime

import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Function

/**
 * Keys each login event by its session id, so the remote-message socket reconnects once per
 * new session.
 */
class SessionKeySelector private constructor() : Function<UserSession, Any> {

    override fun apply(session: UserSession): Any = session.sessionId ?: ""

    companion object {
        @JvmField
        val INSTANCE = SessionKeySelector()
    }
}
