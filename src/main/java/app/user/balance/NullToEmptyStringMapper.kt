/*
 * RxJava mapper that returns a session's token, or an empty string when it is null.
 */
package app.user.balance

import app.user.session.UserSession
import io.reactivex.rxjava3.functions.Function

object NullToEmptyStringMapper : Function<UserSession, String> {
    override fun apply(userSession: UserSession): String = userSession.token ?: ""
}
